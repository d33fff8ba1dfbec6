/*
 * Builds the node_social.receiveLiveVideoCoupon call from a coupon code and a live id, each added
 * only when non-null, and getResult deserializes the reply into the coupon result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCOUPON_LiveVideoCouponResult;
import com.google.gson.JsonObject;

/**
 * Receives a coupon offered in a live video for the logged-in user.
 */
public class Node_social_ReceiveLiveVideoCoupon extends ApiCall<Api_NodeCOUPON_LiveVideoCouponResult> {

    public Node_social_ReceiveLiveVideoCoupon(String couponCode, String liveId) {
        super("node_social.receiveLiveVideoCoupon", 1);
        setOrigin("node");
        // Either string may be null, and the call is still built with whichever keys remain,
        // possibly none.
        if (couponCode != null) {
            params.put("couponCode", couponCode);
        }
        if (liveId != null) {
            params.put("liveId", liveId);
        }
    }

    @Override
    protected Api_NodeCOUPON_LiveVideoCouponResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCOUPON_LiveVideoCouponResult::deserialize);
    }
}
