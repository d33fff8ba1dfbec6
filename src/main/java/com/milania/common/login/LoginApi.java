/*
 * Wraps account requests for logout, third-party user lookup, third-party binding and partner
 * unbinding. Each public method hands a private request method and the caller's callback to
 * BaseFacade's execute. Each private method builds one ApiCall, sends it with request, and returns
 * the response when the return code is 0. On any other code it passes a SimpleMsg of that code and
 * message to setPendingMessage and returns null or false. A login expiry time is also kept in a
 * static field and mirrored in MmkvStore under "yt_newUserTokenExpire", so isLoginExpired can
 * reload it while the field is still 0.
 */
package com.milania.common.login;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.User_Logout;
import com.dorsavex.m.app.client.api.request.User_PartnerUnbindV2;
import com.dorsavex.m.app.client.api.request.User_ThirdPartyBind;
import com.dorsavex.m.app.client.api.request.User_ThirdPartyHasUser;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_ThirdPartUserResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.navigator.h.PrePathProvider;
import com.milania.utils.DateUtil;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

public class LoginApi extends BaseFacade {

    /**
     * 登出
     *
     * @param callback 回调方法
     */
    public static void logout(EmptyCallback<Boolean> callback) {
        // The callback gets the server's boolean from requestLogout, or false when the return code
        // is not 0.
        execute(() -> requestLogout(), callback);
    }

    /**
     * 查询第三方账号是否已有用户
     *
     * @param openId   平台 openid
     * @param platform 平台
     * @return 第三方用户检测信息
     */
    private static Api_USER_ThirdPartUserResp requestThirdPartyHasUser(String openId, String platform) {
        // The platform goes out with a "code=" prefix, so "abc" is sent as "code=abc"; the openId
        // is passed unchanged.
        ApiCall<Api_USER_ThirdPartUserResp> userThirdPartyHasUser
                = new User_ThirdPartyHasUser(openId, "code=" + platform);
        request(userThirdPartyHasUser);
        int returnCode = userThirdPartyHasUser.getReturnCode();
        if (returnCode == 0) {
            return userThirdPartyHasUser.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(returnCode, userThirdPartyHasUser.getReturnMessage()));
            return null;
        }
    }

    /**
     * 第三方登录绑定APP账号
     *
     * @param tempToken [String] 临时token，或用户账号token
     */
    private static Boolean requestThirdPartyBind(String tempToken) {
        // The temp token is set only when StringUtils.isBlank rejects it as blank-free; otherwise
        // the field stays unset on the request.
        User_ThirdPartyBind userThirdPartyBind = new User_ThirdPartyBind();
        if (!StringUtils.isBlank(tempToken)) {
            userThirdPartyBind.setTempToken(tempToken);
        }
        // The login front page is attached only when BridgeHelper finds a PrePathProvider service;
        // with none, the bind request is sent without it.
        PrePathProvider provider = BridgeHelper.getService(PrePathProvider.class);
        if (provider != null) {
            userThirdPartyBind.setLoginFrontPage(provider.getPrePath());
        }
        userThirdPartyBind
                .setChannel(AppUtils.getChannel(YitBridgeTrojan.getApplicationContext().getApplicationContext()));
        request(userThirdPartyBind);
        int returnCode = userThirdPartyBind.getReturnCode();
        if (returnCode == 0) {
            // On success the bound user's info goes into the shared AppSession before true is
            // returned, so code run from the callback already sees it.
            Api_USER_LoginInfoResp response = userThirdPartyBind.getResponse();
            AppSession.getInstance().setUserInfo(response.userInfo);
            return true;
        }
        setPendingMessage(new SimpleMsg(returnCode, userThirdPartyBind.getReturnMessage()));
        return false;
    }

    /**
     * 解绑第三方平台
     */
    private static Api_USER_UserInfo requestPartnerUnbind(String platform) {
        // Unlike the bind call, the user info returned here is handed back to the caller but not
        // written into AppSession.
        ApiCall<Api_USER_UserInfo> userInfoParnerUnbind = new User_PartnerUnbindV2(platform);
        request(userInfoParnerUnbind);
        int returnCode = userInfoParnerUnbind.getReturnCode();
        if (returnCode == 0) {
            return userInfoParnerUnbind.getResponse();
        }
        setPendingMessage(new SimpleMsg(returnCode, userInfoParnerUnbind.getReturnMessage()));
        return null;
    }

    /**
     * 退出登录
     */
    private static Boolean requestLogout() {
        ApiCall<Api_BoolResp> logout = new User_Logout();
        request(logout);
        int returnCode = logout.getReturnCode();
        if (returnCode == 0) {
            // Returns the server's boolean rather than a plain true, so a 0 return code with a
            // false value still yields false; session state is not touched here.
            return logout.getResponse().value;
        }
        setPendingMessage(new SimpleMsg(returnCode, logout.getReturnMessage()));
        return false;
    }

    /**
     * 0 means no expiry is known yet; setUserLoginExpire fills it, or isLoginExpired loads it from
     * MmkvStore.
     */
    private static long userLoginExpire = 0;

    public static void setUserLoginExpire(long expireTime) {
        // Zero or negative times are ignored, leaving both the field and the stored string as they
        // were; the value is stored as text and parsed back in isLoginExpired.
        if (expireTime > 0) {
            userLoginExpire = expireTime;
            MmkvStore.putString("yt_newUserTokenExpire", String.valueOf(expireTime));
        }
    }

    /**
     * 查询第三方账号是否已有用户
     *
     * @param openId   平台 openid
     * @param platform 平台
     * @param callback 回调方法
     */
    public static void loadThirdPartyHasUser(String openId, String platform, EmptyCallback<Api_USER_ThirdPartUserResp> callback) {
        // Runs requestThirdPartyHasUser through execute; the callback gets null when the return
        // code is not 0.
        execute(() -> requestThirdPartyHasUser(openId, platform), callback);
    }

    /**
     * 第三方登录绑定APP账号
     *
     * @param tempToken [String] 临时token，或用户账号token
     * @param callback
     */
    public static void loadThirdPartyBind(String tempToken, EmptyCallback<Boolean> callback) {
        // Runs requestThirdPartyBind through execute; the callback gets true only after AppSession
        // holds the new user info.
        execute(() -> requestThirdPartyBind(tempToken), callback);
    }

    /**
     * 解绑登录平台
     *
     * @param platform 平台
     */
    public static void loadPartnerUnbind(String platform, EmptyCallback<Api_USER_UserInfo> callback) {
        // Runs requestPartnerUnbind through execute; the callback gets the updated user info, or
        // null on a non-zero return code.
        execute(() -> requestPartnerUnbind(platform), callback);
    }

    /**
     * 登录是否已过期
     */
    public static boolean isLoginExpired() {
        //未登录，没有登录后的过期时间
        if (!AppSession.getInstance().isLoggedIn()) {
            return false;
        }
        //没有登录过期时间，取本地存储的过期时间
        if (userLoginExpire == 0) {
            // A missing or unparsable stored value becomes 0. Only positive values are cached, so
            // with 0 the field stays unset and the store is read again on the next call.
            long l = StringUtils.toLongOrDefault(MmkvStore.getString("yt_newUserTokenExpire", "0"), 0L);
            if (l > 0) {
                userLoginExpire = l;
            }
        }
        // In debug builds, logs how much time remains until userLoginExpire; a negative duration
        // means it has already passed.
        if (BridgeHelper.isDebug()) {
            String s = "UserLoginToken:距离过期时间：" + DateUtil.formatDuration(userLoginExpire - DateUtil.getCurrentTime());
            com.milania.utils.Logger.info("yt_msg", s);
        }
        // Expired only when an expiry is known and the current time is strictly later. With expiry
        // 1000, a time of 1000 gives false and 1001 gives true; an unknown expiry (0) never counts
        // as expired.
        return userLoginExpire != 0 && DateUtil.getCurrentTime() > userLoginExpire;
    }
}
