/*
 * Loads and updates the current user's info, VIP info and profile data. Each public load, record
 * or update method wraps a request method in an AsyncWork and passes it with the caller's callback
 * to BaseFacade's execute. Each request method sends one ApiCall with request and returns the
 * response when the return code is 0. Otherwise it passes the code and message to
 * setPendingMessage and returns null. Three of these methods also write into the shared
 * AppSession: getUserInfo stores the user info, getUserVipInfo stores the VIP info and posts
 * VipInfoChangedEvent, and requestUserProfileWithUserInfo stores both the profile and its embedded
 * user info.
 */
package com.milania.common.login;

import android.text.TextUtils;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.User_GetUserInfo;
import com.dorsavex.m.app.client.api.request.User_GetUserProfileInfo;
import com.dorsavex.m.app.client.api.request.User_GetUserProfileStatus;
import com.dorsavex.m.app.client.api.request.User_GetUserProfileWithUserInfo;
import com.dorsavex.m.app.client.api.request.User_RecordUserProfileWindowsPopTime;
import com.dorsavex.m.app.client.api.request.User_UpdateUserProfileWithUserInfo;
import com.dorsavex.m.app.client.api.request.Vip_GetVipInfoV2;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserProfileWithUserInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfoWithUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileStatus;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class UserApi extends BaseFacade {

    /**
     * 当前登录用户信息
     *
     * @param callback 回调
     */
    public static void loadUserProfileWithUserInfo(EmptyCallback<Api_USER_UserProfileInfoWithUserInfo> callback) {
        // Uses requestUserProfileWithUserInfo, so a successful load also refreshes both the
        // profile and the user info in AppSession before the callback runs.
        execute(new AsyncWork<Api_USER_UserProfileInfoWithUserInfo>() {
            @Override
            public Api_USER_UserProfileInfoWithUserInfo doWork() throws Exception {
                return requestUserProfileWithUserInfo();
            }
        }, callback);
    }

    /**
     * 当前登录用户信息
     */
    public static Api_USER_UserInfo getUserInfo() throws Exception {
        // Public and blocking in form: it reads the return code right after request returns and
        // can throw. loadUserInfo is the callback-based wrapper around it.
        ApiCall<Api_USER_UserInfo> userUserInfo = new User_GetUserInfo();
        request(userUserInfo);
        if (userUserInfo.getReturnCode() == 0) {
            Api_USER_UserInfo response = userUserInfo.getResponse();
            // The session is updated before returning, so anything reading AppSession after this
            // call sees the new user info.
            AppSession.getInstance().setUserInfo(response);
            return response;
        } else {
            setPendingMessage(new SimpleMsg(userUserInfo.getReturnCode(), userUserInfo.getReturnMessage()));
            return null;
        }
    }

    /***
     * @see UserApi#loadUserVipInfo(EmptyCallback)
     * */
    private static Api_VIP_VipInfoV2 getUserVipInfo() throws Exception {
        // On success, the response is stored in AppSession as the user's VIP info, then
        // VipInfoChangedEvent is passed to the default EventBus.
        ApiCall<Api_VIP_VipInfoV2> vipUserVipInfoV2 = new Vip_GetVipInfoV2();
        request(vipUserVipInfoV2);
        if (vipUserVipInfoV2.getReturnCode() == 0) {
            Api_VIP_VipInfoV2 response = vipUserVipInfoV2.getResponse();
            AppSession.getInstance().setUserVipInfo(response);
            // The event carries no data and is posted only after AppSession holds the new VIP
            // info, so subscribers must read the session to get it. Moving the post above
            // setUserVipInfo would let them read stale values.
            EventBus.getDefault().post(new VipInfoChangedEvent());
            return response;
        } else {
            setPendingMessage(new SimpleMsg(vipUserVipInfoV2.getReturnCode(), vipUserVipInfoV2.getReturnMessage()));
            return null;
        }
    }

    private static Api_USER_UserProfileInfoWithUserInfo requestUserProfileWithUserInfo() throws Exception {
        ApiCall<Api_USER_UserProfileInfoWithUserInfo> userProfileWithUserInfo = new User_GetUserProfileWithUserInfo();
        request(userProfileWithUserInfo);
        if (userProfileWithUserInfo.getReturnCode() == 0) {
            // The whole profile response is stored first, then its nested userInfo is copied into
            // the session's user info; both writes happen before the response is returned.
            AppSession.getInstance().setUserProfile(userProfileWithUserInfo.getResponse());
            AppSession.getInstance().setUserInfo(userProfileWithUserInfo.getResponse().userInfo);
            return userProfileWithUserInfo.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(userProfileWithUserInfo.getReturnCode(), userProfileWithUserInfo.getReturnMessage()));
            return null;
        }
    }

    /**
     * 获取用户画像信息
     */
    private static Api_USER_UserProfileInfo requestUserProfileInfo() throws Exception {
        // Unlike the profile-with-user-info call, this request and the status and pop-time
        // requests below return their responses without touching AppSession.
        ApiCall<Api_USER_UserProfileInfo> userInfo = new User_GetUserProfileInfo();
        request(userInfo);
        if (userInfo.getReturnCode() == 0) {
            return userInfo.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(userInfo.getReturnCode(), userInfo.getReturnMessage()));
            return null;
        }
    }

    /**
     * 获取用户画像状态
     */
    private static Api_USER_UserProfileStatus requestUserProfileStatus() throws Exception {
        ApiCall<Api_USER_UserProfileStatus> userProfileStatus = new User_GetUserProfileStatus();
        request(userProfileStatus);
        if (userProfileStatus.getReturnCode() == 0) {
            return userProfileStatus.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(userProfileStatus.getReturnCode(), userProfileStatus.getReturnMessage()));
            return null;
        }
    }

    /**
     * 记录画像悬浮窗的弹出时间
     */
    private static Api_BoolResp requestRecordUserProfileWindowsPopTime() throws Exception {
        ApiCall<Api_BoolResp> boolResp = new User_RecordUserProfileWindowsPopTime();
        request(boolResp);
        if (boolResp.getReturnCode() == 0) {
            return boolResp.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(boolResp.getReturnCode(), boolResp.getReturnMessage()));
            return null;
        }
    }

    /**
     * 获取当前登录用户信息
     *
     * @param callback 回调方法
     */
    public static void loadUserInfo(EmptyCallback<Api_USER_UserInfo> callback) {
        execute(new AsyncWork<Api_USER_UserInfo>() {
            @Override
            public Api_USER_UserInfo doWork() throws Exception {
                // Delegates to the public getUserInfo, so a successful load also stores the user
                // info in AppSession.
                return getUserInfo();
            }
        }, callback);
    }

    public static void loadUserVipInfo(EmptyCallback<Api_VIP_VipInfoV2> callback) {
        execute(new AsyncWork<Api_VIP_VipInfoV2>() {
            @Override
            public Api_VIP_VipInfoV2 doWork() throws Exception {
                // The callback runs only after getUserVipInfo has stored the VIP info and posted
                // VipInfoChangedEvent.
                return getUserVipInfo();
            }
        }, callback);
    }

    /**
     * 获取用户画像信息
     *
     * @param callback
     */
    public static void loadUserProfileInfo(EmptyCallback<Api_USER_UserProfileInfo> callback) {
        execute(new AsyncWork<Api_USER_UserProfileInfo>() {
            @Override
            public Api_USER_UserProfileInfo doWork() throws Exception {
                return requestUserProfileInfo();
            }
        }, callback);
    }

    /**
     * 获取用户画像状态
     *
     * @param callback
     */
    public static void loadUserProfileStatus(EmptyCallback<Api_USER_UserProfileStatus> callback) {
        execute(new AsyncWork<Api_USER_UserProfileStatus>() {
            @Override
            public Api_USER_UserProfileStatus doWork() throws Exception {
                // The callback gets null when the return code is not 0; the message goes through
                // setPendingMessage.
                return requestUserProfileStatus();
            }
        }, callback);
    }

    /**
     * 记录画像悬浮窗的弹出时间
     *
     * @param callback
     */
    public static void recordUserProfileWindowsPopTime(EmptyCallback<Api_BoolResp> callback) {
        execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                // Tells the server to record the pop-up time; the callback receives the
                // Api_BoolResp or null.
                return requestRecordUserProfileWindowsPopTime();
            }
        }, callback);
    }

    /**
     * 更新用户画像信息
     *
     * @param callback
     * @param gender   性别
     * @param tagList  标签列表
     * @param birthDay 生日
     */
    public static void updateUserProfile(EmptyCallback<Api_USER_UpdateUserProfileWithUserInfoResp> callback, String gender, int[] tagList, Date birthDay) {
        execute(new AsyncWork<Api_USER_UpdateUserProfileWithUserInfoResp>() {
            @Override
            public Api_USER_UpdateUserProfileWithUserInfoResp doWork() throws Exception {
                // The anonymous AsyncWork captures the array reference, not a copy, so changes the
                // caller makes to tagList before doWork runs are what gets sent.
                return requestUpdateUserProfile(gender, tagList, birthDay);
            }
        }, callback);
    }

    private static Api_USER_UpdateUserProfileWithUserInfoResp requestUpdateUserProfile(String gender, int[] tagList, Date birthDay) throws Exception {
        User_UpdateUserProfileWithUserInfo user_updateUserProfileWithUserInfo = new User_UpdateUserProfileWithUserInfo();
        // Only supplied values are set. A null or empty gender, a null or zero-length tag array,
        // and a null birthday are each left off the request. For example, (null, new int[0],
        // someDate) sets only the birthday.
        if (!TextUtils.isEmpty(gender)) {
            user_updateUserProfileWithUserInfo.setGender(gender);
        }
        if (tagList != null && tagList.length != 0) {
            user_updateUserProfileWithUserInfo.setTagList(tagList);
        }
        if (birthDay != null) {
            user_updateUserProfileWithUserInfo.setBirthday(birthDay);
        }
        request(user_updateUserProfileWithUserInfo);
        if (user_updateUserProfileWithUserInfo.getReturnCode() == 0) {
            // The update response is returned as is and not written into AppSession, so callers
            // that need a refreshed session must reload the profile or user info.
            return user_updateUserProfileWithUserInfo.getResponse();
        }
        setPendingMessage(new SimpleMsg(user_updateUserProfileWithUserInfo.getReturnCode(), user_updateUserProfileWithUserInfo.getReturnMessage()));
        return null;
    }

}
