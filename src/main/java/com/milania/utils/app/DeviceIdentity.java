/*
 * Holds the device id, token and secret in memory, backed by MmkvStore, and builds a JSON
 * description of the device. Getters reload a blank field from the store, and getDeviceId falls
 * back to a random id. While the token or secret is empty, getDeviceId also runs the Runnable
 * passed to setRegisterRequest through ThreadUtils.
 */
package com.milania.utils.app;

import android.content.Context;
import android.text.TextUtils;

import com.milania.utils.MmkvStore;
import com.milania.utils.PrivacyDialogHelper;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONObject;

/**
 * This class contains device info
 *
 */
public class DeviceIdentity {

    private static volatile String deviceId;
    private static volatile String deviceToken;
    private static volatile String deviceSecret;
    private static Runnable registerRequest;
    private static String oaid;

    public static void saveDevice(final String deviceId, final String deviceToken, final String deviceSecret) {
        DeviceIdentity.deviceId = deviceId;
        DeviceIdentity.deviceToken = deviceToken;
        DeviceIdentity.deviceSecret = deviceSecret;
        // Only the store writes go to ThreadUtils; getters see the new values at once because the
        // fields are already set.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                MmkvStore.putString("yit_deviceId", deviceId);
                MmkvStore.putString("yit_deviceToken", deviceToken);
                MmkvStore.putString("yit_deviceSecret", deviceSecret);
            }
        });
    }

    public static void clearCredentials() {
        saveDevice("", "", "");
    }

    /**
     * Unlike clearCredentials, this writes the blanks to the store on the calling thread.
     */
    public static void wipeCredentials() {
        deviceId = "";
        deviceToken = "";
        deviceSecret = "";
        MmkvStore.putString("yit_deviceId", "");
        MmkvStore.putString("yit_deviceToken", "");
        MmkvStore.putString("yit_deviceSecret", "");
    }

    public static String getDeviceId() {
        if (StringUtils.isBlank(deviceId)) {
            deviceId = MmkvStore.getString("yit_deviceId", "");
            if (StringUtils.isBlank(deviceId)) {
                // The generated id stays only in the field until saveDevice is called with it.
                deviceId = generateDeviceId();
            }
        }
        // This runs on every call while the token or secret is empty, so each call made before
        // registration completes can start the request again.
        if (registerRequest != null && (TextUtils.isEmpty(getDeviceToken()) || TextUtils.isEmpty(getDeviceSecret()))) {
            ThreadUtils.execute(registerRequest);
        }
        return deviceId;
    }

    public static String getDeviceInfo() {
        if (!PrivacyDialogHelper.hasAgreed()) {
            return "";
        }
        JSONObject deviceInfo = null;
        // An exception stops filling but keeps the keys already put; e.g. if getHttpAgent is not
        // valid JSON, only os, brand and model remain.
        try {
            Context context = YitBridgeTrojan.getApplicationContext();
            deviceInfo = new JSONObject();
            deviceInfo.put("os", "" + AppUtils.getAndroidRelease().toLowerCase());
            deviceInfo.put("brand", "" + AppUtils.getMobileBrand().toLowerCase());
            deviceInfo.put("model", "" + AppUtils.getMobileModel().toLowerCase());
            deviceInfo.put("ua", new JSONObject(AppUtils.getHttpAgent()));
            deviceInfo.put("avn", "" + AppUtils.getVersionName(context));
            deviceInfo.put("channel", "" + AppUtils.getChannel(context));
            deviceInfo.put("mac", "" + AppUtils.getMacAddress(context));
            // Android's org.json drops a key whose value is null, so a missing imei, android_id or
            // oaid is left out rather than written.
            deviceInfo.put("imei", AppUtils.getImei(context));
            deviceInfo.put("android_id", AppUtils.getAndroidId(context));
            deviceInfo.put("oaid", oaid);
            String mac = AppUtils.getDeviceMacAddress(context);
            if (!StringUtils.isBlank(mac)) {
                deviceInfo.put("mac", mac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Strips every backslash, so an escaped slash \/ comes out as /.
        return deviceInfo != null ? deviceInfo.toString().replace("\\", "") : "";
    }

    public static String getDeviceSecret() {
        if (StringUtils.isBlank(deviceSecret)) {
            deviceSecret = MmkvStore.getString("yit_deviceSecret", "");
        }
        return deviceSecret;
    }

    public static String getDeviceToken() {
        if (StringUtils.isBlank(deviceToken)) {
            deviceToken = MmkvStore.getString("yit_deviceToken", "");
        }
        return deviceToken;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String oaid) {
        DeviceIdentity.oaid = oaid;
    }

    public static void setRegisterRequest(Runnable runnable) {
        registerRequest = runnable;
    }

    private static String generateDeviceId() {
        // Math.random() in [0,1) times 9e14, plus 1e14, lies in [1e14, 1e15), always a 15-digit
        // number; 0.5 gives 550000000000000.
        long id = (long) (Math.random() * 9 * Math.pow(10, 14)) + (long) Math.pow(10, 14);
        return String.valueOf(id);
    }

}
