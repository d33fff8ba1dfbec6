/*
 * Opens the login flow's H5 web pages through the Navigator router. Each method builds a YitIntent
 * for one fixed page address, copies its arguments into named extras that the page reads, and
 * navigates from the given context. Pages that report back are opened with navigationForResult and
 * one of the two request codes declared here, so the caller's result handling must match on those
 * codes. The other pages are opened without expecting a result. The class keeps no state besides
 * the two codes.
 */
package com.dorsavex.lib.modules.login.support;

import android.content.Context;

import com.milania.navigator.Navigator;
import com.milania.navigator.YitIntent;

/**
 * 登录页H5跳转类
 */

public class LoginH5Navigator {
    /**
     * Request code used only by openAccountConflict. The field is public, static and not final, so
     * reassigning it changes the code that later calls send and that result handlers must compare
     * against.
     */
    public static int ACCOUNT_CONFLICT_REQUEST_CODE = 10004;
    /**
     * Shared by openUpdateSmsCode, openUpdateMobile and openValidationSmsCode, so a result
     * carrying this code does not by itself tell which of the three pages returned.
     */
    public static int SMS_REQUEST_CODE = 10005;

    public static void openLoginValidate(Context context, String mobile) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_loginvalidate.html", new String[0]);
        // This page reads the number under the key phone, while the SMS and mobile pages use
        // mobile. Each extra key must match what its page expects.
        intent.putExtra("phone", mobile);
        intent.navigation(context);
    }

    public static void openUpdateSmsCode(Context context, String mobile) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_update_smscode.html", new String[0]);
        intent.putExtra("mobile", mobile);
        intent.navigationForResult(context, SMS_REQUEST_CODE);
    }

    public static void openThirdLogin(Context context, int type) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_thirdlogin.html", new String[0]);
        // thirdType is sent as an int here, but openPhoneBindValidate sends it as a String, so
        // each page must read it with the type its caller uses.
        intent.putExtra("thirdType", type);
        intent.navigation(context);
    }

    public static void openUpdateMobile(Context context, String mobile) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_update_mobile.html", new String[0]);
        intent.putExtra("mobile", mobile);
        intent.navigationForResult(context, SMS_REQUEST_CODE);
    }

    /**
     * 绑定 手机号
     *
     * @param phone
     * @param picture
     * @param nickName
     */
    public static void openPhoneBindValidate(Context context, String phone,
                                             String picture, String nickName, String accessToken, String thirdType) {
        // Sends the third-party profile and token along with the phone. picture goes under header
        // and nickName under nick.
        YitIntent intent = Navigator.build("https://h5app.example/apponly_phonebindvalidate.html", new String[0]);
        intent.putExtra("phone", phone);
        intent.putExtra("header", picture);
        intent.putExtra("nick", nickName);
        intent.putExtra("thirdToken", accessToken);
        intent.putExtra("thirdType", thirdType);
        intent.navigation(context);
    }


    public static void openThirdPartyBindingRequest(Context context, int type) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_thirdparty_binding_request.html", new String[0]);
        intent.putExtra("thirdType", type);
        intent.navigation(context);
    }

    public static void openValidationSmsCode(Context context, String mobile) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_validation_smscode.html", new String[0]);
        intent.putExtra("mobile", mobile);
        intent.navigationForResult(context, SMS_REQUEST_CODE);
    }

    public static void openAccountConflict(Context context, String waitphoto, String waitname,
                                           String waittime, String waitaccount, String waitmobile,
                                           String nowphoto, String nowname, String nowtime,
                                           String nowaccount, String nowmobile, String token) {
        // Sends two account summaries. The wait parameters fill wait-prefixed keys and the now
        // parameters fill now-prefixed keys, with account mapped to Number and photo to Thumb, and
        // the token goes under mobileToken.
        YitIntent intent = Navigator.build("https://h5app.example/apponly_account_conflict.html", new String[0]);
        intent.putExtra("waitThumb", waitphoto);
        intent.putExtra("waitName", waitname);
        intent.putExtra("waitTime", waittime);
        intent.putExtra("waitNumber", waitaccount);
        intent.putExtra("waitMobile", waitmobile);

        intent.putExtra("nowThumb", nowphoto);
        intent.putExtra("nowName", nowname);
        intent.putExtra("nowTime", nowtime);
        intent.putExtra("nowNumber", nowaccount);
        intent.putExtra("nowMobile", nowmobile);

        intent.putExtra("mobileToken", token);

        intent.navigationForResult(context, ACCOUNT_CONFLICT_REQUEST_CODE);
    }

    public static void openThirdPartyMobileLogin(Context context, int type) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_thirdparty_mobile_login.html", new String[0]);
        intent.putExtra("thirdType", type);
        intent.navigation(context);
    }

    public static void openThirdPartyMobileVerification(Context context, String phone, int type) {
        YitIntent intent = Navigator.build("https://h5app.example/apponly_thirdparty_mobile_verification.html", new String[0]);
        intent.putExtra("phone", phone);
        intent.putExtra("thirdType", type);
        intent.navigation(context);
    }

}
