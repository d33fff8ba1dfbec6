/*
 * Wraps the deposit button of a venue in a single field, so all its content lives in the nested
 * ButtonInfo, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The deposit button shown on an auction venue.
 */
public class Api_NodeAUCTIONCLIENT_DepositPayInfoResp implements JsonSerializable {

    /**
     * Read as part of this object; a null here means no button data came in.
     */
    public Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo buttonInfo;

    public static Api_NodeAUCTIONCLIENT_DepositPayInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_DepositPayInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
