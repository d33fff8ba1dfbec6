/*
 * A product a customer shares to their moments, identified by spuId, skuId and activityId,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product a customer shares to their moments.
 */
public class Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq implements JsonSerializable {

    public int spuId;
    public int skuId;
    /**
     * All three ids are primitive ints, so an id that is never set holds 0, never null.
     */
    public int activityId;

    public static Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
