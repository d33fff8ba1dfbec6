/*
 * API client subclass that attaches the current login session, attribution and tracking parameters
 * and an Android version header to requests, and post-processes responses. getMethodNames
 * refreshes the session from AppSession and delegates to the base client. It then parses the stat
 * object in the returned string and passes its backend messages to handleBackEndMessage.
 * handleBackEndMessage first wipes cached backend messages when a login, third-party or logout
 * call is in the batch, then routes each message to a store or handler by service and type.
 * executeAsync shows the first new-gift-bag notification through the registered FacadeCallback.
 */
package com.milania.module.shell;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.m.app.client.ApiResult;
import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.dorsavex.m.app.client.api.Api_MessageNotification;
import com.dorsavex.m.app.client.api.Api_Response;
import com.dorsavex.m.app.client.facade.bridge.FacadeCallback;
import com.milania.common.base.app.AppSession;
import com.milania.common.base.app.StoreIdStore;
import com.milania.common.facade.BackEndMessage;
import com.milania.common.facade.BackendMsgCache;
import com.milania.common.login.LoginApi;
import com.milania.common.login.UserSession;
import com.milania.common.modules.backendmsg.ArtPartnerRenewalRouter;
import com.milania.common.modules.backendmsg.BackendVipUpdateActivity;
import com.milania.common.modules.backendmsg.CouponBackendMessage;
import com.milania.common.modules.backendmsg.CrmPlanRouter;
import com.milania.common.modules.backendmsg.CrmPushMessage;
import com.milania.common.modules.backendmsg.BackendMsgRouter;
import com.milania.common.tracking.Tracker;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.DeviceTagUtil;
import com.milania.common.utils.IMTipUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class YitApiAccessor extends ApiClient {

    /**
     * Calls whose method name is in this list make handleBackEndMessage reset the cached backend
     * messages and the two routers.
     */
    private static final List<String> userLoginMethods = Arrays
            .asList("user.thirdPartyAuthorization", "user.login", "user.thirdPartyBind",
                    "user.logout");

    /**
     * Seeds the base client's session when the client is constructed; getMethodNames repeats this
     * for every request, so a later login or logout is picked up.
     */
    public YitApiAccessor() {
        UserSession info = AppSession.getInstance().getUserLoginInfo();
        setSession(info.userId, info.userToken);
    }

    @Override
    public String getMethodNames(ApiCall<?>... calls) {
        UserSession info = AppSession.getInstance().getUserLoginInfo();
        setSession(info.userId, info.userToken);
        // The session is cleared after setSession above, so this request still carries the
        // credentials read there.
        if (LoginApi.isLoginExpired()) {
            AppSession.getInstance().clearSession();
        }
        // The base client returns the response as a string, which is parsed below; that same
        // string goes back to the caller unchanged.
        String res = super.getMethodNames(calls);

        // Any parse or handling failure is only printed, so a response without a stat object still
        // reaches the caller.
        try {
            JsonParser parser = new JsonParser();
            JsonObject stat = parser.parse(res).getAsJsonObject().getAsJsonObject("stat");
            Api_Response apiResp = Api_Response.deserialize(stat);
            // The messages are handled together with this batch's calls, so login-type calls clear
            // the old cached messages first.
            handleBackEndMessage(apiResp.backendMessages, calls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public ApiResult executeAsync(ApiCall<?>... calls) {
        // The result is returned as it is; scanning the notifications only adds a side effect.
        ApiResult apiResult = super.executeAsync(calls);
        List<Api_MessageNotification> messageNotifications = apiResult.getMessageNotifications();
        if (messageNotifications == null || messageNotifications.isEmpty()) {
            return apiResult;
        }
        String content = "";
        // Only the first non-null notification of type USER_RECEIVE_NEW_GIFT_BAG is used; later
        // ones in the same result are ignored.
        for (Api_MessageNotification api_messageNotification : messageNotifications) {
            if (api_messageNotification != null && "USER_RECEIVE_NEW_GIFT_BAG".equals(
                    api_messageNotification.type)) {
                content = api_messageNotification.content;
                break;
            }
        }
        // Nothing is shown when the content is empty or when no FacadeCallback service is
        // registered.
        if (!TextUtils.isEmpty(content)) {
            FacadeCallback callback = BridgeHelper.getService(FacadeCallback.class);
            if (callback != null) {
                callback.showError(content);
            }
        }
        return apiResult;
    }

    @Override
    public HashMap<String, String> getCommonParams() {
        // Every attribution value below is added only when it is non-empty, so empty values are
        // never sent as keys.
        HashMap<String, String> params = super.getCommonParams();
        String spms = Tracker.getSpms();
        String src = AppSession.getInstance().getSrc();
        String utmSource = AppSession.getInstance().getUtmSource();
        String utmMedium = AppSession.getInstance().getUtmMedium();
        String utmCampaign = AppSession.getInstance().getUtmCampaign();
        String utmContent = AppSession.getInstance().getUtmContent();
        String utmTerm = AppSession.getInstance().getUtmTerm();
        String channel = AppSession.getInstance().getChannel();
        String storeId = StoreIdStore.getStoreId();
        String channelId = AppUtils.getChannel(YitBridgeTrojan.getApplicationContext());

        // A missing discount level becomes an empty string and is then skipped by the check below,
        // so _dlv is sent only for users who have a level.
        String discountLevel = AppSession.getInstance().getUserVipInfo().discountLevel;
        discountLevel = TextUtils.isEmpty(discountLevel) ? "" : discountLevel;

        if (!TextUtils.isEmpty(Tracker.getActionId())) {
            params.put("_action_id", Tracker.getActionId());
        }
        if (!TextUtils.isEmpty(discountLevel)) {
            params.put("_dlv", discountLevel);
        }
        if (!TextUtils.isEmpty(spms)) {
            params.put("_spms", spms);
        }
        if (!TextUtils.isEmpty(src)) {
            params.put("_src", src);
        }
        if (!TextUtils.isEmpty(utmSource)) {
            params.put("_utm_source", utmSource);
        }
        // _pvid is derived from the top activity and left out when no activity is on the stack,
        // e.g. for requests made before any page has started.
        Activity currentActivity = ActivityStack.INSTANCE.getTopActivity();
        if (currentActivity != null) {
            params.put("_pvid", DeviceTagUtil.getDeviceTag(currentActivity));
        }
        if (!TextUtils.isEmpty(utmMedium)) {
            params.put("_utm_medium", utmMedium);
        }
        if (!TextUtils.isEmpty(utmCampaign)) {
            params.put("_utm_campaign", utmCampaign);
        }
        if (!TextUtils.isEmpty(utmContent)) {
            params.put("_utm_content", utmContent);
        }
        if (!TextUtils.isEmpty(utmTerm)) {
            params.put("_utm_term", utmTerm);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put("_channel", channel);
        }
        if (!TextUtils.isEmpty(storeId)) {
            params.put("_store_id", storeId);
        }
        // _app_market comes from the app's channel lookup and is separate from _channel, which
        // comes from the session.
        if (!TextUtils.isEmpty(channelId)) {
            params.put("_app_market", channelId);
        }
        return params;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = super.getHeaders();
        // Adds the Android release string to the base headers on each call.
        headers.put("androidvname", AppUtils.getAndroidRelease());
        return headers;
    }

    /**
     * Clearing runs before dispatch, so backend messages returned by a login call itself are
     * stored after the old ones are wiped rather than being erased.
     */
    public void handleBackEndMessage(List<Api_BackendMessageResp> backendMessages,
            ApiCall<?>... calls) {
        if (!StringUtils.isEmpty(calls)) {
            for (ApiCall<?> apiCall : calls) {
                // For each matching call, the nine cached message slots are set to empty and both
                // routers are cleared; several matching calls in one batch repeat the same
                // clearing.
                if (userLoginMethods.contains(apiCall.getMethodName())) {
                    BackendMsgCache.saveBackendMsg("_BACKENDMSG_COUPON", "");
                    BackendMsgCache.saveBackendMsg("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", "");
                    BackendMsgCache.saveBackendMsg("_BACKENDMSG_CRM_PUSH", "");
                    BackendMsgCache.saveBackendMsg("BACKEND_PUSH_PERSUADE_VIP", "");
                    BackendMsgCache.saveBackendMsg("DISCOVERY-ladder_activity", "");
                    BackendMsgCache.saveBackendMsg("user-service-vip_upgrade_msg",
                            "");
                    BackendMsgCache.saveBackendMsg(
                            "yitcoin-service-promote_consume_yitcoin", "");
                    BackendMsgCache.saveBackendMsg("DISCOVERY-new_customer_activity",
                            "");
                    BackendMsgCache.saveBackendMsg("DISCOVERY-daily_task", "");

                    ArtPartnerRenewalRouter.clearAll();
                    CrmPlanRouter.clearAll();
                }
            }
        }

        // Each message is dispatched on its own: nulls are skipped, and an exception from one
        // handler is reported without stopping the rest.
        if (!StringUtils.isEmpty(backendMessages)) {
            for (Api_BackendMessageResp backMsg : backendMessages) {
                if (backMsg == null) {
                    continue;
                }
                try {
                    // Branches are tried in order, and both service and type must match, except in
                    // the crm_push_plan_msg branch, which matches on type alone and so only
                    // receives messages that no earlier branch took; anything unmatched is stored
                    // through BackEndMessage.save.
                    if ("COUPON".equals(backMsg.service) && "coupon_activity"
                            .equals(backMsg.type)) {
                        CouponBackendMessage.saveCouponMessage(backMsg);
                    } else if ("ACTIVITY".equals(backMsg.service) && "vip_upgrade_activity"
                            .equals(backMsg.type)) {//vip升级活动
                        BackendVipUpdateActivity.parseAndSaveBackEndModel(backMsg);
                    } else if ("crm-service".equals(backMsg.service) && "crm_push_msg"
                            .equals(backMsg.type)) {//营销通push消息
                        CrmPushMessage.saveCrmPushMessage(backMsg);
                    } else if ("crm-service".equals(backMsg.service) && "crm_vip_recall"
                            .equals(backMsg.type)) {
                        // crm_vip_recall shares the crm-service service with crm_push_msg but goes
                        // to the router instead of the push store.
                        BackendMsgRouter.handle(backMsg);
                    } else if ("SDP".equals(backMsg.service) && "art_distributor_renewal_activity"
                            .equals(backMsg.type)) {
                        ArtPartnerRenewalRouter.handle(backMsg);
                    } else if (("CALLCENTERIM".equalsIgnoreCase(backMsg.service) || "ART"
                            .equalsIgnoreCase(backMsg.service)) && "callcenterim_message"
                            .equals(backMsg.type)) {
                        // Service is compared ignoring case here, e.g. art and ART both match, and
                        // the second argument is true only for the ART service.
                        IMTipUtil.tryShowTip(backMsg.content,
                                "ART".equalsIgnoreCase(backMsg.service));
                    } else if ("crm_push_plan_msg".equals(backMsg.type)) {
                        CrmPlanRouter.handle(backMsg);
                    } else {
                        BackEndMessage.save(backMsg);
                    }
                } catch (Exception e) {
                    Logger.reportException("YitApiAccessor.handleBackEndMessage", e);
                }
            }
        }
    }
}
