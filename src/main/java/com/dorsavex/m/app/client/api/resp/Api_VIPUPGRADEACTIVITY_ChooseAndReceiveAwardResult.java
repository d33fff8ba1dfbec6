/*
 * Reports whether claiming an award worked, a message and whether the award had sold out.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Result of claiming a VIP upgrade award.
 */
public class Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult implements JsonSerializable {

    public boolean success;
    public String msg;
    /**
     * Separate from success, so a failed claim can say whether the cause was stock.
     */
    public boolean soldOut;

    public static Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
