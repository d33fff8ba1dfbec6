/*
 * Claims a promotion-card activity coupon by id through the BaseFacade helpers.
 * receivePromotionCardAsync hands requestPromotionCard to execute together with the callback; the
 * request converts the id to an int, sends the API call, and on a non-zero return code stores the
 * code and message as a pending message and yields null instead of the response.
 */
package com.milania.common.facade;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Coupon_ReceivePromotionCardActivityCoupon;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveActivityCardResult;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class PromotionCardFacade extends BaseFacade {
    /**
     * 领取优惠卡券
     */
    public static void receivePromotionCardAsync(String id, EmptyCallback<Api_COUPON_ReceiveActivityCardResult> callback) {
        execute(() -> requestPromotionCard(id), callback);
    }


    /**
     * 领取优惠卡券请求
     */
    private static Api_COUPON_ReceiveActivityCardResult requestPromotionCard(String id) throws Exception {
        // A non-numeric id throws NumberFormatException before any request is sent.
        ApiCall<Api_COUPON_ReceiveActivityCardResult> api = new Coupon_ReceivePromotionCardActivityCoupon(Integer.parseInt(id));
        request(api);
        int returnCode = api.getReturnCode();
        if (returnCode != 0) {
            setPendingMessage(new SimpleMsg(returnCode, api.getReturnMessage()));
            return null;
        }
        return api.getResponse();
    }
}
