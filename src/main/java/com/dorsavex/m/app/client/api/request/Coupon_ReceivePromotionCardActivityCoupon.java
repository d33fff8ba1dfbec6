/*
 * Builds the gateway call that claims the coupon card of one promotion card activity, and reads
 * the reply as an Api_COUPON_ReceiveActivityCardResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveActivityCardResult;

/**
 * Receives the coupon card of a promotion card activity for the user.
 */
public class Coupon_ReceivePromotionCardActivityCoupon extends ApiCall<Api_COUPON_ReceiveActivityCardResult> {

    public Coupon_ReceivePromotionCardActivityCoupon(int activityId) {
        // Passes 1 as the second ApiCall argument, like the follow and feedback-submit calls,
        // rather than the 0 that the lookups pass.
        super("coupon.receivePromotionCardActivityCoupon", 1);
        setOrigin("api-gateway");
        params.put("activityId", String.valueOf(activityId));
    }

    @Override
    protected Api_COUPON_ReceiveActivityCardResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COUPON_ReceiveActivityCardResult::deserialize);
    }
}
