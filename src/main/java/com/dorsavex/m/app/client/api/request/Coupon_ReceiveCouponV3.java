/*
 * Builds the gateway call that receives a coupon. The optional code and the serialized request
 * object become parameters, and the reply is read as an Api_COUPON_ReceiveCouponResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveCouponRequest;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveCouponResult;

/**
 * Receives the coupon with the given code for the user.
 */
public class Coupon_ReceiveCouponV3 extends ApiCall<Api_COUPON_ReceiveCouponResult> {

    public Coupon_ReceiveCouponV3(String code, Api_COUPON_ReceiveCouponRequest request) {
        super("coupon.receiveCouponV3", 1);
        setOrigin("api-gateway");
        try {
            // A null code leaves the "code" key out, while the request is still required.
            if (code != null) {
                params.put("code", code);
            }
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            // Any failure while serializing, including a null request, surfaces as a
            // LocalException with SERIALIZE_ERROR. The constructor then throws, so no half-filled
            // call object is produced.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_COUPON_ReceiveCouponResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COUPON_ReceiveCouponResult::deserialize);
    }
}
