/*
 * Static facade for account and login requests. Each public method either hands a private worker
 * and its callback to BaseFacade.execute or, for sending and checking SMS codes, passes a request
 * object to requestAsync. Every worker builds one request, runs it with request() and treats
 * return code 0 as success. Any other code is stored through setPendingMessage as a SimpleMsg with
 * the server's code and message, and the worker returns false or null instead of throwing.
 * Successful logins write into the shared AppSession singleton: login info with the raw data JSON,
 * then user info, then a rebuilt VIP record.
 */
package com.dorsavex.lib.modules.login.account;

import android.os.Bundle;

import com.dorsavex.m.app.client.ApiResult;
import com.dorsavex.m.app.client.api.request.User_CheckSmsCodeWithUserId;
import com.dorsavex.m.app.client.api.request.User_DownSmsCode;
import com.dorsavex.m.app.client.api.request.User_Login;
import com.dorsavex.m.app.client.api.request.User_MobileHasUser;
import com.dorsavex.m.app.client.api.request.User_ResetMobile;
import com.dorsavex.m.app.client.api.request.User_SendSmsCode;
import com.dorsavex.m.app.client.api.request.User_ThirdPartyAuthorization;
import com.dorsavex.m.app.client.api.request.User_ThirdPartyBind;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_BindAccountRequest;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_MobileUserResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_SendSmsCodeResp;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.LoginApi;
import com.milania.navigator.h.PrePathProvider;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONObject;

public class AccountLoginApi extends BaseFacade {
    public static void loginWithMobile(final String mobile, final String smsCode, EmptyCallback<Boolean> callback) {
        // The mobile argument is passed on as performMobileLogin's smsToken, the first value given
        // to User_Login.
        execute(() -> performMobileLogin(mobile, smsCode), callback);
    }

    public static void loginWithThirdParty(final String authType, final String authToken, EmptyCallback<Bundle> callback) {
        execute(() -> performThirdPartyLogin(authType, authToken), callback);
    }

    public static void bindThirdParty(final String mobileToken, final String thirdPartyToken, final String binderUserToken, EmptyCallback<Boolean> callback) {
        execute(() -> performThirdPartyBind(mobileToken, thirdPartyToken, binderUserToken), callback);
    }

    /**
     * The worker returns the lookup response, or null once a failure has been stored as the
     * pending message.
     */
    public static void checkMobileUser(final String mobile, final String sms, final String token, final String loginType, EmptyCallback<Api_USER_MobileUserResp> callback) {
        execute(() -> performCheckMobileUser(mobile, sms, token, loginType), callback);
    }

    public static void resetMobile(final String mobile, final String newMobile, final String smsCode,
                                   EmptyCallback<Boolean> callback) {
        // The argument order here is mobile, newMobile, smsCode; performResetMobile reorders them
        // for User_ResetMobile, which takes the SMS code second.
        execute(() -> performResetMobile(mobile, newMobile, smsCode), callback);
    }

    public static void requestSmsCode(final String mobile, final String act, EmptyCallback<Boolean> callback) {
        execute(() -> doRequestSmsCode(mobile, act), callback);
    }

    /**
     * Unlike the methods above, these two send their request with requestAsync and report through
     * a FacadeCallback, with no worker and no pending message.
     */
    public static void sendSmsCode(String account, FacadeCallback<Api_USER_SendSmsCodeResp> callback) {
        requestAsync(new User_SendSmsCode(account), callback);
    }

    public static void checkSmsCode(String userId, String code, FacadeCallback<Api_BoolResp> callback) {
        requestAsync(new User_CheckSmsCodeWithUserId(code, userId), callback);
    }

    private static Boolean doRequestSmsCode(String mobile, String act) {
        boolean success = false;
        User_DownSmsCode api = new User_DownSmsCode(mobile, act);
        // The return code is read straight after request(), and 0 is the only value counted as
        // success; e.g. code 1 stores the server's message and returns false.
        request(api);
        final int respCode = api.getReturnCode();
        if (respCode == 0) {
            success = true;
        } else {
            setPendingMessage(new SimpleMsg(respCode, api.getReturnMessage()));
        }
        return success;
    }

    private static Boolean performMobileLogin(String smsToken, String smsCode) {
        boolean success = false;

        // The login type is fixed to MOBILE; the first argument is what callers pass as the mobile
        // number.
        User_Login api = new User_Login(smsToken, "MOBILE", smsCode);

        // The login front page is attached only when a PrePathProvider service is registered; a
        // null provider leaves it unset.
        PrePathProvider provider = BridgeHelper.getService(PrePathProvider.class);
        if (provider != null) {
            api.setLoginFrontPage(provider.getPrePath());
        }
        // The channel name is read from the application context obtained through YitBridgeTrojan.
        api.setChannel(AppUtils.getChannel(YitBridgeTrojan.getApplicationContext()));

        // The ApiResult is kept because saveLoginInfo stores its raw data JSON next to the parsed
        // response.
        final ApiResult result = request(api);
        final int respCode = api.getReturnCode();
        if (respCode == 0) {
            Api_USER_LoginInfoResp loginInfoResp = api.getResponse();
            // Session order on success: expiry first, then the full login info, then the user
            // info, then the VIP record rebuilt from the same response.
            LoginApi.setUserLoginExpire(loginInfoResp.expire);
            AppSession.getInstance().saveLoginInfo(loginInfoResp, result.getDataJson());
            AppSession.getInstance().setUserInfo(loginInfoResp.userInfo);
            Api_VIP_VipInfoV2 vipInfoV2 = new Api_VIP_VipInfoV2();
            vipInfoV2.discount = loginInfoResp.discount;
            // A null vipInfo in the response leaves discountLevel unset and vipInfo empty.
            if (loginInfoResp.vipInfo != null) {
                vipInfoV2.discountLevel = loginInfoResp.vipInfo.discountLevel;
            }
            vipInfoV2.vipType = loginInfoResp.vipType;
            if (loginInfoResp.vipInfo != null) {
                // The VIP info is round-tripped through serialize and deserialize instead of being
                // assigned directly.
                vipInfoV2.vipInfo = Api_VIP_VipInfo.deserialize(loginInfoResp.vipInfo.serialize());
            } else {
                vipInfoV2.vipInfo = new Api_VIP_VipInfo();
            }
            AppSession.getInstance().setUserVipInfo(vipInfoV2);
            success = true;
        } else {
            setPendingMessage(new SimpleMsg(respCode, api.getReturnMessage()));
        }

        return success;
    }

    private static Boolean performThirdPartyBind(String mobileToken, String thirdPartyToken, String binderUserToken) {
        boolean success = false;

        User_ThirdPartyBind api = new User_ThirdPartyBind();
        // Each token is set only when non-blank, so null or blank inputs leave that request field
        // unset; e.g. the conflict screen passes only the middle token, which goes to
        // setTempToken.
        if (!StringUtils.isBlank(mobileToken)) {
            api.setMobileToken(mobileToken);
        }
        if (!StringUtils.isBlank(thirdPartyToken)) {
            api.setTempToken(thirdPartyToken);
        }
        if (!StringUtils.isBlank(binderUserToken)) {
            api.setCurTtk(binderUserToken);
        }

        PrePathProvider provider = BridgeHelper.getService(PrePathProvider.class);
        if (provider != null) {
            api.setLoginFrontPage(provider.getPrePath());
        }
        api.setChannel(AppUtils.getChannel(YitBridgeTrojan.getApplicationContext().getApplicationContext()));

        final ApiResult result = request(api);
        final int respCode = api.getReturnCode();
        // Success stores the same session data as the mobile login, except that setUserLoginExpire
        // is not called on this path.
        if (respCode == 0) {
            Api_USER_LoginInfoResp loginInfoResp = api.getResponse();
            AppSession.getInstance().saveLoginInfo(loginInfoResp, result.getDataJson());
            AppSession.getInstance().setUserInfo(loginInfoResp.userInfo);
            Api_VIP_VipInfoV2 vipInfoV2 = new Api_VIP_VipInfoV2();
            vipInfoV2.discount = loginInfoResp.discount;
            if (loginInfoResp.vipInfo != null) {
                vipInfoV2.discountLevel = loginInfoResp.vipInfo.discountLevel;
            }
            vipInfoV2.vipType = loginInfoResp.vipType;
            if (loginInfoResp.vipInfo != null) {
                vipInfoV2.vipInfo = Api_VIP_VipInfo.deserialize(loginInfoResp.vipInfo.serialize());
            } else {
                vipInfoV2.vipInfo = new Api_VIP_VipInfo();
            }
            AppSession.getInstance().setUserVipInfo(vipInfoV2);
            success = true;
        } else {
            setPendingMessage(new SimpleMsg(respCode, api.getReturnMessage()));
        }

        return success;
    }

    /**
     * The account request is always typed MOBILE; the ttk and the current login type go on the
     * outer request, not inside it.
     */
    private static Api_USER_MobileUserResp performCheckMobileUser(String mobile, String sms, String ttk, String loginType) {
        Api_USER_BindAccountRequest request = new Api_USER_BindAccountRequest();
        request.type = "MOBILE";
        request.account = mobile;
        request.smsCode = sms;

        User_MobileHasUser api = new User_MobileHasUser();
        api.setTtk(ttk);
        api.setAccountRequest(request);
        api.setCurLoginType(loginType);

        request(api);
        final int code = api.getReturnCode();
        if (code == 0) {
            return api.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(code, api.getReturnMessage()));
            // Null signals failure; the reason is in the pending message set just above.
            return null;
        }
    }

    /**
     * new JSONObject throws JSONException when cookieInfo is not valid JSON; the throws clause
     * lets that escape to execute.
     */
    private static Bundle performThirdPartyLogin(String authType, String authToken) throws Exception {
        // The auth token is sent with a code= prefix, e.g. token abc becomes code=abc.
        User_ThirdPartyAuthorization api = new User_ThirdPartyAuthorization(authType, "code=" + authToken);

        PrePathProvider provider = BridgeHelper.getService(PrePathProvider.class);
        if (provider != null) {
            api.setLoginFrontPage(provider.getPrePath());
        }

        final ApiResult result = request(api);
        final int code = api.getReturnCode();
        if (code == 0) {
            Api_USER_LoginInfoResp loginInfoResp = api.getResponse();
            // There are three outcomes on code 0. A non-blank utk means the login is complete and
            // the session is saved. A blank utk together with a blank ttk is an error. Otherwise
            // the ttk and the profile go back in a Bundle.
            if (!StringUtils.isBlank(loginInfoResp.utk)) {
                LoginApi.setUserLoginExpire(loginInfoResp.expire);
                AppSession.getInstance().saveLoginInfo(loginInfoResp, result.getDataJson());
                AppSession.getInstance().setUserInfo(loginInfoResp.userInfo);
                Api_VIP_VipInfoV2 vipInfoV2 = new Api_VIP_VipInfoV2();
                vipInfoV2.discount = loginInfoResp.discount;
                if (loginInfoResp.vipInfo != null) {
                    vipInfoV2.discountLevel = loginInfoResp.vipInfo.discountLevel;
                }
                vipInfoV2.vipType = loginInfoResp.vipType;
                if (loginInfoResp.vipInfo != null) {
                    vipInfoV2.vipInfo = Api_VIP_VipInfo.deserialize(loginInfoResp.vipInfo.serialize());
                } else {
                    vipInfoV2.vipInfo = new Api_VIP_VipInfo();
                }
                AppSession.getInstance().setUserVipInfo(vipInfoV2);
                // A finished login also returns null, so null alone does not tell success from the
                // error branch; the pending message does.
                return null;
            } else if (StringUtils.isBlank(loginInfoResp.ttk)) {
                // The server's code 0 is reused with a fixed client-side message, because the
                // response itself carries no error.
                setPendingMessage(new SimpleMsg(code, "临时登录凭据不能为空"));
                return null;
            } else {
                Bundle data = new Bundle();
                data.putString("thirdToken", loginInfoResp.ttk);
                // Blank cookieInfo puts empty strings for header and nick; otherwise optString
                // returns the headImgUrl and nickName values, or empty strings when a key is
                // missing.
                if (StringUtils.isBlank(loginInfoResp.cookieInfo)) {
                    data.putString("header", "");
                    data.putString("nick", "");
                } else {
                    JSONObject object = new JSONObject(loginInfoResp.cookieInfo);
                    data.putString("header", object.optString("headImgUrl"));
                    data.putString("nick", object.optString("nickName"));
                }
                return data;
            }
        } else {
            setPendingMessage(new SimpleMsg(code, api.getReturnMessage()));
            return null;
        }
    }

    private static Boolean performResetMobile(String oldMobile, String newMobile, String smsCode) {
        boolean success = false;
        // Arguments reach User_ResetMobile as old mobile, SMS code, new mobile.
        User_ResetMobile api = new User_ResetMobile(oldMobile, smsCode, newMobile);
        request(api);
        final int code = api.getReturnCode();
        if (code == 0) {
            success = true;
        } else {
            setPendingMessage(new SimpleMsg(code, api.getReturnMessage()));
        }
        return success;
    }
}
