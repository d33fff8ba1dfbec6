/*
 * Builds the node-origin call that cancels an activity start subscription. It takes the same
 * activity id, type and optional sku and spu setters as the add call, and reads the reply as an
 * Api_NodeBoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeBoolResp;

/**
 * Cancels the user's subscription to the start of an activity.
 */
public class Node_activityNotify_CancelActivityNotifyV2 extends ApiCall<Api_NodeBoolResp> {

    public Node_activityNotify_CancelActivityNotifyV2(int activityId, String activityType) {
        super("node_activityNotify.cancelActivityNotifyV2", 1);
        setOrigin("node");
        params.put("activityId", String.valueOf(activityId));
        if (activityType != null) {
            params.put("activityType", activityType);
        }
    }

    /**
     * Optional: without it no skuId key is sent, and calling it again overwrites the value.
     */
    public void setSkuId(int skuId) {
        params.put("skuId", String.valueOf(skuId));
    }

    /**
     * Follows the same rule as setSkuId, for the spuId key.
     */
    public void setSpuId(int spuId) {
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_NodeBoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeBoolResp::deserialize);
    }
}
