/*
 * Converts a cart VIP upgrade activity between JSON and Java through ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * VIP upgrade activity shown in the shopping cart.
 */
public class Api_NodeSHOPPINGCART_VipUpgradeActivityInfo implements JsonSerializable {

    /**
     * No fields are declared, so an instance carries no data of its own. deserialize returns
     * whatever ApiJson.read gives for this class.
     */
    public static Api_NodeSHOPPINGCART_VipUpgradeActivityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOPPINGCART_VipUpgradeActivityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
