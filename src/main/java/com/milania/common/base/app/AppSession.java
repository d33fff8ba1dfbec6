/*
 * Process-wide singleton that keeps the user's location, app flags, login session, VIP, package
 * and profile info, and supplies tracking attributes from deep-link parameters. Login, user info
 * and VIP info are cached in fields and mirrored to MMKV under the V1_ keys. getUserLoginInfo,
 * getUserInfo and getUserVipInfo reload a null field from storage, and the setters write both
 * field and storage. isLoggedIn reads only the session field, so after a restart a stored session
 * counts only once getUserLoginInfo has run. clearSession blanks each V1_ key and then posts event
 * code 102.
 */
package com.milania.common.base.app;

import com.tencent.bugly.crashreport.CrashReport;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfoWithUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.milania.common.login.UserApi;
import com.milania.common.login.UserSession;
import com.milania.common.modules.deeplink.DeepLinkParameter;
import com.milania.common.tracking.TrackingParams;
import com.milania.common.utils.LoginNavigator;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppSession implements TrackingParams {
    private static final AppSession instance = new AppSession();

    public static AppSession getInstance() {
        return instance;
    }

    private String provinceName;
    private String cityName;
    private String districtName;
    private double latitude;
    private double longitude;

    private boolean appRunning;

    /**
     * 是否开启浮层弹窗
     */
    private boolean enableCouponAlert = true;

    private boolean foodStoreFlag;

    /**
     * 门店id
     */
    private int foodStoreId;

    private AppSession() {
    }

    public void setEnableCouponAlert(boolean enableCouponAlert) {
        this.enableCouponAlert = enableCouponAlert;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public boolean isEnableCouponAlert() {
        return enableCouponAlert;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 保存登录信息
     */
    private UserSession userLoginInfo;
    /**
     * 用户VIP信息
     */
    private Api_VIP_VipInfoV2 userVipInfo;
    /**
     * Not persisted; clearSession resets it to an empty string, not null.
     */
    private String userPackageInfo;
    /**
     * 用户TAG 信息
     */
    private Api_USER_UserProfileInfoWithUserInfo userProfile;

    /**
     * Synchronized with getUserLoginInfo so a save cannot interleave with the lazy load. A null
     * loginInfo drops the session and blanks both keys, so the next getUserLoginInfo builds an
     * empty UserSession. Otherwise the converted session is stored and the raw json is kept for
     * updateUserLoginToken to patch.
     */
    public synchronized void saveLoginInfo(Api_USER_LoginInfoResp loginInfo, String json) {
        if (null == loginInfo) {
            userLoginInfo = null;
            MmkvStore.putString("V1_LOGIN_INFO", "");
            MmkvStore.putString("V1_LOGIN_JSON", "");
        } else {
            // Round-tripping through serialize puts the session in UserSession's own format, which
            // getUserLoginInfo later reads back with parse.
            userLoginInfo = UserSession.fromJsonObject(loginInfo.serialize());

            MmkvStore.putString("V1_LOGIN_INFO", userLoginInfo.serialize().toString());
            MmkvStore.putString("V1_LOGIN_JSON", json);

            CrashReport.setUserId(String.valueOf(userLoginInfo.userId));
        }
    }

    public void setUserPackageInfo(String userPackageInfo) {
        this.userPackageInfo = userPackageInfo;
    }

    public String getUserPackageInfo() {
        return userPackageInfo;
    }

    public void setUserProfile(Api_USER_UserProfileInfoWithUserInfo userProfile) {
        this.userProfile = userProfile;
    }

    public int[] getUserProfileTagList() {
        if (userProfile == null) {
            return null;
        }
        return userProfile.tagList;
    }

    public boolean isAppRunning() {
        return appRunning;
    }

    public void setAppRunning(boolean appRunning) {
        this.appRunning = appRunning;
    }

    /**
     * Reads the field without the lazy load, so a null field or a blank token both mean logged
     * out.
     */
    public boolean isLoggedIn() {
        return null != userLoginInfo && !StringUtils.isBlank(userLoginInfo.userToken);
    }

    /**
     * The value is attached to the session only when logged in, but storage is written either way.
     * Null blanks the stored copy, which getUserInfo then treats as absent.
     */
    public void setUserInfo(Api_USER_UserInfo v) {
        if (isLoggedIn()) {
            userLoginInfo.userInfo = v;
        }
        if (v == null) {
            MmkvStore.putString("V1_USER_INFO", "");
        } else {
            MmkvStore.putString("V1_USER_INFO", v.serialize().toString());
        }
    }

    /**
     * False when logged out; otherwise true when either the super-VIP or the VIP flag is set.
     */
    public boolean isVip() {
        if (isLoggedIn()) {
            Api_VIP_VipInfoV2 infoV2 = getUserVipInfo();
            if (infoV2 != null) {
                // vipInfo is non-null here because getUserVipInfo and setUserVipInfo always fill it in.
                return infoV2.vipInfo.isSVip || infoV2.vipInfo.isVip;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Falls back to V1_USER_INFO only when the session has no user info and the stored text isn't
     * blank. Logged-out callers get null.
     */
    public Api_USER_UserInfo getUserInfo() {
        if (isLoggedIn()) {
            if (userLoginInfo.userInfo == null) {
                String json = MmkvStore.getString("V1_USER_INFO", "");
                if (!StringUtils.isBlank(json)) {
                    userLoginInfo.userInfo = Api_USER_UserInfo.deserialize(json);
                }
            }
            return userLoginInfo.userInfo;
        }
        return null;
    }

    /**
     * Never returns null: with nothing stored it caches an empty UserSession, so later calls skip
     * storage until saveLoginInfo(null, ...) clears the field.
     */
    public synchronized UserSession getUserLoginInfo() {
        if (userLoginInfo == null) {
            String data = MmkvStore.getString("V1_LOGIN_INFO", "");
            if (StringUtils.isBlank(data)) {
                userLoginInfo = new UserSession();
            } else {
                userLoginInfo = UserSession.parse(data);
            }
        }

        // Re-tags crash reports on every call. Any exception here, such as from a session without
        // userInfo, is ignored so the session is still returned.
        try {
            CrashReport.setUserId(YitBridgeTrojan.getApplicationContext(), String.valueOf(userLoginInfo.userId));
            CrashReport.putUserData(YitBridgeTrojan.getApplicationContext(), "groupId", String.valueOf(userLoginInfo.userInfo.groupId));
            CrashReport.putUserData(YitBridgeTrojan.getApplicationContext(), "account", userLoginInfo.userInfo.account);
        } catch (Exception e) {
        }
        return userLoginInfo;
    }

    /**
     * Fills in an empty vipInfo before caching and saving, so isVip can read it. Null clears the
     * stored copy.
     */
    public void setUserVipInfo(Api_VIP_VipInfoV2 v) {
        userVipInfo = v;
        if (v == null) {
            MmkvStore.putString("V1_USER_VIP_INFO", "");
        } else {
            if (v.vipInfo == null) {
                v.vipInfo = new Api_VIP_VipInfo();
            }
            MmkvStore.putString("V1_USER_VIP_INFO", v.serialize().toString());
        }
    }

    /**
     * Loads from V1_USER_VIP_INFO, or builds an empty object when nothing is stored, and gives a
     * freshly loaded result a vipInfo. Once cached, storage is not read again until setUserVipInfo
     * replaces the field.
     */
    public Api_VIP_VipInfoV2 getUserVipInfo() {
        if (userVipInfo == null) {
            String data = MmkvStore.getString("V1_USER_VIP_INFO", "");
            if (StringUtils.isBlank(data)) {
                userVipInfo = new Api_VIP_VipInfoV2();
            } else {
                userVipInfo = Api_VIP_VipInfoV2.deserialize(data);
            }

            if (userVipInfo.vipInfo == null) {
                userVipInfo.vipInfo = new Api_VIP_VipInfo();
            }
        }

        return userVipInfo;
    }

    /**
     * Requests a user info reload with no callback, only when a session is present.
     */
    public void postLoginEvent() {
        if (isLoggedIn()) {
            UserApi.loadUserInfo((EmptyCallback) null);
        }
    }

    public void postLogoutEvent() {
        if (isLoggedIn()) {
            UserApi.loadUserVipInfo(null);
        }
    }

    public boolean isFoodStoreFlag() {
        return foodStoreFlag;
    }

    public int getFoodStoreId() {
        return foodStoreId;
    }

    public void setFoodStore(boolean foodStoreFlag, int storeId) {
        this.foodStoreFlag = foodStoreFlag;
        this.foodStoreId = storeId;
    }

    /**
     * Does nothing when logged out. Otherwise it updates the token in the session and its stored
     * copy, then patches the raw login JSON. For token b, {"content":[{"utk":"a"}]} becomes
     * {"content":[{"utk":"b"}]}.
     */
    public void updateUserLoginToken(String token) {
        if (isLoggedIn()) {
            userLoginInfo.userToken = token;
            MmkvStore.putString("V1_LOGIN_INFO", userLoginInfo.serialize().toString());

            try {
                String data = MmkvStore.getString("V1_LOGIN_JSON", "");
                JSONObject json = new JSONObject(data);
                JSONArray jsonArray = json.optJSONArray("content");
                if (jsonArray != null && jsonArray.length() > 0) {
                    jsonArray.optJSONObject(0).put("utk", token);
                }
                // Written back even when content is missing or empty.
                MmkvStore.putString("V1_LOGIN_JSON", json.toString());
            } catch (Exception e) {
                Logger.reportException("AppSession.updateUserLoginToken", e);
            }
        }
    }

    /**
     * setUserInfo runs while the session still exists, so it also clears the session's userInfo.
     * Login, VIP and package info follow, and 102 is posted only once all of them are empty.
     */
    public void clearSession() {
        setUserInfo(null);
        saveLoginInfo(null, "");
        setUserVipInfo(null);
        setUserPackageInfo("");
        LoginNavigator.postLoginEvent(102);
    }

    /**
     * Goes through getUserLoginInfo, so it triggers the lazy load and always has a session to
     * read.
     */
    @Override
    public long getUserId() {
        return getUserLoginInfo().userId;
    }

    @Override
    public String getChannel() {
        return DeepLinkParameter.getParam().getChannel();
    }

    public String getSrc() {
        return DeepLinkParameter.getParam().getSrc();
    }

    @Override
    public String getUtmCampaign() {
        return DeepLinkParameter.getParam().getUtmCampaign();
    }

    @Override
    public String getUtmContent() {
        return DeepLinkParameter.getParam().getUtmContent();
    }

    @Override
    public String getUtmMedium() {
        return DeepLinkParameter.getParam().getUtmMedium();
    }

    @Override
    public String getUtmSource() {
        return DeepLinkParameter.getParam().getUtmSource();
    }

    @Override
    public String getUtmTerm() {
        return DeepLinkParameter.getParam().getUtmTerm();
    }
}
