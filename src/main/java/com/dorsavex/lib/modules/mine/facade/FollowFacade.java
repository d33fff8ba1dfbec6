/*
 * Wraps the shop-follow and follow-count server calls. Follow, unfollow and shop-info lookups are
 * blocking helpers that run one ApiCall through BaseFacade.request, return the response when the
 * return code is 0, and otherwise store the code and message with BaseFacade.setPendingMessage.
 * Their public counterparts pass these helpers to BaseFacade.execute together with the caller's
 * callback. The count and follow-page queries instead return a CancelableCall built by
 * RequestFacade.createTask. PAGE_LIMIT sets the page size for both paged queries.
 */
package com.dorsavex.lib.modules.mine.facade;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.FollowShop_FollowShop;
import com.dorsavex.m.app.client.api.request.FollowShop_GetFollowShopCount;
import com.dorsavex.m.app.client.api.request.FollowShop_UnfollowShop;
import com.dorsavex.m.app.client.api.request.Follow_GetMyFollowCount;
import com.dorsavex.m.app.client.api.request.Node_social_GetFollowPageInfo;
import com.dorsavex.m.app.client.api.request.Node_supplierShop_BatchGetShopInfoByShopIds;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetFollowPageInfoResponse;
import com.dorsavex.m.app.client.api.resp.Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;

public class FollowFacade extends RequestFacade {
    /**
     * Page size for getFollowPageInfo and getShopInfo; getShopInfo also multiplies it by the page
     * number to get a start position.
     */
    private static final int PAGE_LIMIT = 20;

    public static void followShopAsync(final int shopId, final EmptyCallback<Boolean> callback) {
        BaseFacade.execute(() -> followShop(shopId), callback);
    }

    public static void unfollowShopAsync(int shopId, EmptyCallback<Boolean> callback) {
        BaseFacade.execute(() -> unfollowShop(shopId), callback);
    }

    public static void getShopInfoAsync(int page,  int offset, EmptyCallback<Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse> callback) {
        BaseFacade.execute(() -> getShopInfo(page, offset), callback);
    }

    public static CancelableCall<Api_LongResp> getFollowUserCount() {
        return RequestFacade.createTask(new Follow_GetMyFollowCount());
    }

    public static CancelableCall<Api_NumberResp> getFollowShopCount() {
        return RequestFacade.createTask(new FollowShop_GetFollowShopCount());
    }

    /**
     * Asks for follow-page data of type "USER" for the session's current user, starting at the
     * given offset and reading up to PAGE_LIMIT entries.
     */
    public static CancelableCall<Api_NodeSOCIAL_GetFollowPageInfoResponse> getFollowPageInfo(int offset) {
        Api_NodePageParameter pageParameter = new Api_NodePageParameter();
        pageParameter.offset = offset;
        pageParameter.limit = PAGE_LIMIT;
        Node_social_GetFollowPageInfo request = new Node_social_GetFollowPageInfo("USER", pageParameter);
        request.setUserId(AppSession.getInstance().getUserId());
        request.setNumberPush(50);
        return RequestFacade.createTask(request);
    }

    /**
     * A failed request also yields false, so a false result alone does not say whether the server
     * refused or answered false; the reason is left as the pending message.
     */
    private static Boolean followShop(int shopId) {
        ApiCall<Api_BoolResp> req = new FollowShop_FollowShop(shopId);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse().value;
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return false;
    }

    /**
     * Same flow as followShop, using the unfollow request.
     */
    private static Boolean unfollowShop(int shopId) {
        ApiCall<Api_BoolResp> req = new FollowShop_UnfollowShop(shopId);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse().value;
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        return false;
    }

    private static Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse getShopInfo(int page, int offsetId) {
        // A non-zero offsetId is used directly as the start; zero switches to page-based paging,
        // e.g. page 2 gives start 2 * 20 = 40, while offsetId 57 gives start 57 whatever the page.
        int start = offsetId;
        if (offsetId == 0) {
            start = page * PAGE_LIMIT;
        }
        // offsetId is passed again unchanged, so the request carries both the computed start and
        // the raw offset.
        ApiCall<Api_NodeSUPPLIERSHOP_BatchGetShopInfoByShopIdsResponse> req = new Node_supplierShop_BatchGetShopInfoByShopIds(start, PAGE_LIMIT, offsetId);
        BaseFacade.request(req);
        int code = req.getReturnCode();
        if (code == 0) {
            return req.getResponse();
        }
        BaseFacade.setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
        // null marks failure; the reason is left as the pending message.
        return null;
    }
}
