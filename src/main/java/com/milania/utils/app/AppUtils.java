/*
 * Collects app, device and network details, and bundles small UI and system helpers as static
 * methods. Most device getters follow one order. They return an empty value unless the user has
 * agreed to the privacy dialog; then they return a non-empty value from the shared disk cache;
 * otherwise they read the value from the system, store it in the cache and return it, with any
 * exception giving an empty result. Channel and UTM lookups try WalleChannelReader first and fall
 * back to manifest meta-data, and the two user-agent builders merge several of these getters into
 * one JSON string.
 */
package com.milania.utils.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.android.walle.WalleChannelReader;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.PrivacyDialogHelper;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.cache.DiskCache;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

/**
 * <p>获取各常用数据工具类</p>
 */
public class AppUtils {
    /**
     * Shared by every cached getter below under distinct "yit_app_util_" keys; it is built when
     * the class first loads, so the bridge's application context must already be available at that
     * point.
     */
    private static DiskCache cache = new DiskCache(YitBridgeTrojan.getApplicationContext(), 1024 * 1024, null, 1440);

    /**
     * Memo for getChannel; a blank value means not yet resolved, so a blank result is looked up
     * again on the next call.
     */
    private static String channel = "";

    /**
     * Sent as "appid" in both user-agent JSON strings, and in getUserAgent it also picks the
     * "yitapp" value; the field is public and mutable, so its value at call time is what gets
     * sent.
     */
    public static String appId = "2";

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Returns before touching the cache, so nothing is read or stored until consent is given;
        // the other consent-gated getters begin the same way.
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            // Cache read errors are swallowed, so a failing cache only costs a fresh read from the
            // system.
            String cache_result = cache.get("yit_app_util_android_id", String.class);
            // An empty cached string counts as a miss, so an empty value is fetched again on every
            // call.
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            cache.put("yit_app_util_android_id", androidId);
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns 0 when package info cannot be read; onFirstActivityCreated then stores that same 0.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName in the package info becomes an empty string.
            return TextUtils.isEmpty(versionName) ? "" : versionName;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取当前APP渠道号
     * 如果获取时发生异常，则返回296
     *
     * @param context Context
     */
    public static String getChannel(Context context) {

        if (!StringUtils.isBlank(channel)) return channel;

        try {
            // Example: if the manifest holds YIT_CHANNEL as a number such as 12, the Bundle stores
            // an Integer, so getString with a default gives "0" for that non-String mapping, and
            // the getInt fallback then yields "12", which is memoized.
            channel = getMetaDataChannel(context, "YIT_CHANNEL");
            if (StringUtils.isBlank(channel) || "0".equals(channel)) {
                // Reached when the string lookup gave a blank result or its "0" default. An absent
                // integer key yields "0".
                channel = getMetaData().getInt("YIT_CHANNEL", 0) + "";
            }
        } catch (Exception e) {
            Logger.reportException("AppUtils.getChannel", e);
            return "296";
        }

        return channel;
    }

    /**
     * 获取 APK 内预设的渠道号
     * @param context Context
     * @return 渠道号
     */
    public static String getDefaultChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString without a default gives null when the key is missing, so a missing
            // YIT_DEFAULT_CHANNEL_NAME returns null, not "".
            return info.metaData.getString("YIT_DEFAULT_CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.reportException("AppUtils.getDefalutChannel", e);
            return "";
        }
    }

    /**
     * 获取以JSON格式保存的设备基本信息
     *
     * @param context Context
     * @return 获取所有设备基本信息，JSON格式，目前包含MAC地址、device_id
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceInfo(Context context) {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_device_info", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        // Builds JSON with "mac" and "device_id". The device_id falls back from the telephony
        // device id (read only with READ_PHONE_STATE) to the MAC read from sysfs, and then to
        // ANDROID_ID. The serialized string is cached as one value.
        try {
            JSONObject deviceInfo = new JSONObject();
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId = null;
            String mac = null;

            if (AppUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                try {
                    deviceId = telephony.getDeviceId();
                } catch (SecurityException ignore) {
                }
            }

            // The wlan0 address file is tried first, and eth0 only if wlan0 does not exist; if
            // neither opens, mac stays null.
            FileReader fstream = null;
            try {
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                try {
                    fstream = new FileReader("/sys/class/net/eth0/address");
                } catch (Exception e2) {
                    fstream = null;
                }
            }
            // The BufferedReader wraps fstream, and the finally block closes both whether or not
            // readLine succeeded.
            if (fstream != null) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(fstream, 1024);
                    mac = in.readLine();
                } catch (IOException ignore) {

                } finally {
                    try {
                        fstream.close();
                    } catch (IOException ignore) {
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }


            // In org.json, putting a null value removes the key, so a missing MAC leaves "mac" out
            // of the JSON instead of storing null.
            deviceInfo.put("mac", mac);

            if(StringUtils.isBlank(deviceId)){
                // Example: with no phone-state permission and a readable wlan0 file, device_id
                // becomes the same string as mac.
                deviceId = mac;
            }

            // ANDROID_ID is read directly here rather than through getAndroidId, so that getter's
            // cache entry is not consulted.
            if (StringUtils.isBlank(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            deviceInfo.put("device_id", deviceId);

            String result = deviceInfo.toString();
            cache.put("yit_app_util_device_info", result);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_imei", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            // Without READ_PHONE_STATE nothing is cached and "" is returned, so the permission is
            // checked again on the next call.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei =  telephony.getDeviceId();
                // getDeviceId returns null when no id is available; that value is cached and
                // returned as it is.
                cache.put("yit_app_util_imei", imei);
                return imei;
            }
        } catch (Exception ignore) {

        }

        return "";
    }

    /**
     * 获取当前Android系统版本
     *
     * @return Android 4.4
     */
    public static String getAndroidRelease() {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String result = cache.get("yit_app_util_release", String.class);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception ignore) {

        }

        try {
            // Prefixes the release string: a RELEASE of "13" gives "Android 13".
            String result = "Android " + android.os.Build.VERSION.RELEASE;
            cache.put("yit_app_util_release", result);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取当前安卓版本号
     *
     * @return 23
     */
    public static int getAndroidVersion() {

        // Without consent this returns 0, the same value as the failure path below.
        if(!PrivacyDialogHelper.hasAgreed()) return 0;

        Integer result = null;
        try {
            // Here only a null Integer is a cache miss, unlike the string getters, which also
            // treat an empty string as a miss.
            result = cache.get("yit_app_util_sdk_int", Integer.class);
            if (result != null) {
                return result;
            }
        } catch (Exception ignore) {

        }

        try {
            result = android.os.Build.VERSION.SDK_INT;
            cache.put("yit_app_util_sdk_int", result);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static Date getDate() {
        return new Date(System.currentTimeMillis());
    }

    /**
     * 获取http请求的UA
     * @return UA
     */
    public static String getHttpAgent() {
        // Builds the JSON user agent from the JVM's http.agent property plus network type, version
        // code, version name and appId; the network type is "NONE" until privacy consent is given.
        JSONObject userAgent = new JSONObject();
        try {
            userAgent.put("httpagent", System.getProperty("http.agent"));
            userAgent.put("nettype", AppUtils.getNetTypeName(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("versioncode", AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("version", AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("appid", appId);

            return userAgent.toString();
        } catch (Exception e) {
            Logger.reportException("UA生成失败,转为默认" + System.getProperty("http.agent"), e);
            return "{\"httpagent\": " + System.getProperty("http.agent") + "}";
        }
    }

    /**
     * 获取本机第一个非回环IP地址
     *
     * @return IP地址
     */
    public static String getLocalIpAddress() {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_net_address", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            // Walks the interfaces and their addresses in the order the system lists them, and
            // returns the first non-loopback one, IPv4 or IPv6. Once that address is cached, later
            // calls return it without walking again.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        cache.put("yit_app_util_net_address", ip);
                        return ip;
                    }
                }
            }
        } catch (Exception ignore) {

        }
        return "";
    }

    @NonNull
    public static Bundle getMetaData() {
        try {
            // Reads the manifest meta-data through the bridge's application context; if the lookup
            // throws, an empty Bundle is returned so callers can chain getString or getInt.
            return YitBridgeTrojan.getApplicationContext().getPackageManager().getApplicationInfo(YitBridgeTrojan.getApplicationContext().getPackageName(), PackageManager
                    .GET_META_DATA).metaData;
        } catch (Exception e) {
            Logger.reportException("getMetaData", e);
        }

        return new Bundle();
    }

    /**
     * 获取手机品牌
     *
     * @return 手机品牌，如HUAWEI
     */
    public static String getMobileBrand() {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_brand", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            String brand_result = android.os.Build.BRAND;
            cache.put("yit_app_util_brand", brand_result);
            return brand_result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号，如JMM-AL10
     */
    public static String getMobileModel() {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_model", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            String model_result = android.os.Build.MODEL;
            cache.put("yit_app_util_model", model_result);
            return model_result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 返回当前时间，生成yyyy-mm-dd hh:mm:ss的形式
     *
     * @return 当前时间
     */
    public static String getNow() {
        // A new SimpleDateFormat is created on each call, using the device's default time zone and
        // locale; HH gives a 24-hour clock.
        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sformat.format(getDate());
    }

    /**
     * 返回上一次启动App前的VersionCode
     *
     * @return VersionCode
     */
    public static int getPreviousLaunchVersionCode() {
        // Reads the key that ActivityLifecycleHelper.onFirstActivityCreated writes; it holds the
        // older version code only if read before that write in a launch, and is 0 if it was never
        // written.
        return MmkvStore.getInt("getPreviousLaunchVersionCode", 0);
    }

    /**
     * 获取网络 SIM卡提供商
     *
     * @return 如中国移动，中国联通
     */
    public static String getSimOperatorName() {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_sim_operator", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }
        try {
            // Uses the bridge's application context instead of a parameter; a null
            // TelephonyManager falls through to "" without caching.
            TelephonyManager tm = (TelephonyManager) YitBridgeTrojan.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String operator_name = tm.getSimOperatorName();
                cache.put("yit_app_util_sim_operator", operator_name);
                return operator_name;
            }
        } catch (Exception ignore) {
        }

        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        if(!PrivacyDialogHelper.hasAgreed()) return "";

        try {
            String cache_result = cache.get("yit_app_util_mac_address", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            // Gets WIFI_SERVICE from the application context; a null WifiInfo returns "" without
            // caching.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wifi != null){
                WifiInfo info = wifi.getConnectionInfo();

                if (info == null) return "";

                String macAddress = info.getMacAddress();
                cache.put("yit_app_util_mac_address", macAddress);
                return macAddress;
            }
        } catch (Exception ignore) {

        }

        return "";
    }

    /**
     * 获取当前设备的MAC地址
     *
     * @return MAC 地址
     */
    public static String getDeviceMacAddress(Context context) {
        if(!PrivacyDialogHelper.hasAgreed()) return "";
        try {
            String cache_result = cache.get("yit_app_util_device_mac_address", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            // Reuses getDeviceInfo and extracts "mac". optString gives "" when that JSON has no
            // "mac" key, and since an empty cached value is a miss, that case is recomputed on
            // each call. An empty device-info string fails to parse and also ends in "".
            String string = AppUtils.getDeviceInfo(context);
            JSONObject jsonObject = new JSONObject(string);
            String macAddress = jsonObject.optString("mac");
            cache.put("yit_app_util_device_mac_address", macAddress);
            return macAddress;
        } catch (Exception ignore) {
        }

        return "";
    }


    /**
     * 获取当前网络类型
     *
     * @return 网络类型名称：WIFI、MOBILE
     */
    public static String getNetTypeName(Context context) {
        // Without consent the result is "NONE", the same as when there is no active network.
        if(!PrivacyDialogHelper.hasAgreed()) return "NONE";

        try {
            String cache_result = cache.get("yit_app_util_net_type_name", String.class);
            if (!TextUtils.isEmpty(cache_result)) return cache_result;
        } catch (Exception ignore) {
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // getTypeName gives names such as "WIFI" or "MOBILE"; once cached, the value
                    // is returned without querying ConnectivityManager again for as long as the
                    // cache keeps it.
                    String type_name = networkInfo.getTypeName();
                    cache.put("yit_app_util_net_type_name", type_name);
                    return type_name;
                }
            }
        } catch (Exception ignore) {
        }

        return "NONE";
    }

    /**
     * 获取市场渠道号：
     * 1. 优先从 Walle 缓存区获取
     * 2. 如果 Walle 缓存区没有渠道号，则获取 APK 内预设的渠道号
     */
    public static String getMarketChannel(Context context) {
        // 从 Walle 缓存区获取渠道号
        String marketChannel = WalleChannelReader.getChannel(context.getApplicationContext());
        // 如果 Walle 缓存区没有渠道号，则获取 APK 内预设的渠道号
        if (TextUtils.isEmpty(marketChannel)) {
            // Runs only when the Walle value is empty, and getDefaultChannel can itself return
            // null when its meta-data key is missing.
            marketChannel = getDefaultChannel(context);
        }
        return marketChannel;
    }

    public static String getPackageName(Context context) {
        String pName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Reads packageName back from PackageManager; on any failure, the empty string set
            // above is returned.
            pName = pm.getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception ignore) {
        }
        return pName;
    }

    public static String getPlatform() {
        return "Android";
    }

    /**
     * 获取当前进程的 Process Name
     */
    public static String getProcessName(Context context) {
        // Finds the running-process entry whose pid matches this process; returns "" when the list
        // is null or has no match.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
            if (processList == null) return "";
            for (ActivityManager.RunningAppProcessInfo process : processList) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * 获取 UTM 来源：
     * 1. 优先从 Walle 缓存区获取
     * 2. 如果 Walle 缓存区没有，则获取 APK 内预设的值
     *
     * @param context Context
     * @return UTM 来源
     */
    public static String getUtmSource(Context context) {
        String utmSource = "";
        try {
            // 使用 WalleChannelReader 从渠道包中读取，没有时读取 APK Meta-Data
            utmSource = getMetaDataChannel(context, "UTM_SOURCE");

            // A missing UTM_SOURCE key comes back from getMetaDataChannel as its "0" default,
            // which is not blank, so this fallback runs only when that call returned null or an
            // empty string.
            if (StringUtils.isBlank(utmSource)) {
                utmSource = getMetaData().getString("UTM_SOURCE", "");
            }
        } catch (Exception e) {
            Logger.reportException("AppUtils.getUtmSource", e);
        }
        return utmSource;
    }

    public static boolean isActivityAlive(Context context) {
        // True only for an Activity that is not finishing; an application or service context gives
        // false.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    /**
     * 判断当前是否是运行于模拟器，此方法只适用于大众模拟器
     *
     * @param context Context
     * @return true:模拟器 false:非模拟器
     */
    public static boolean isEmulator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE this returns false without checking the model; with it, an
            // all-zero IMEI or a MODEL of "sdk" or "google_sdk" counts as an emulator.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") ==
                    PackageManager.PERMISSION_GRANTED) {
                String imei = tm.getDeviceId();
                if (imei != null && imei.equals("000000000000000")) {
                    return true;
                }

                return (Build.MODEL.equals("sdk")) || (Build.MODEL.equals("google_sdk"));
            }
        } catch (Exception e) {
            Logger.reportException("AppUtils.isEmulator", e);
        }
        return false;
    }

    public static void openAppSettings(Context activity) {
        // A requestCode of 0 means no result is wanted, so the settings screen opens through plain
        // startActivity.
        openAppSettingsForResult(activity, 0);
    }


    public static boolean isActivityOnTop(Activity activity) {
        // Compares the activity's full class name with the top activity of the first running task.
        return isTopActivity(activity, activity.getClass().getName());
    }

    /**
     * get meta data channel
     */
    public static String getMetaDataChannel(Context context, String metaKey) {
        // Tries WalleChannelReader first, and only an empty or null value falls through to the
        // manifest. There, a missing key yields "0", while a null meta-data bundle throws and the
        // method returns null.
        String channel = WalleChannelReader.get(context, metaKey);

        try {
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager
                        .GET_META_DATA).metaData.getString(metaKey, "0"));
            }
        } catch (Exception e) {
            Logger.reportException("AppUtils.getPackageChannelInfo", e);
            channel = null;
        }

        return channel;
    }

    /**
     * 指定Context对应的Activity是否位于顶层
     *
     * @param className Activity的Class对象全名（包名+类名）
     * @return true:是，false：否
     */
    public static boolean isTopActivity(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;

        // Asks for one task only, the most recent, and compares its top activity's class name.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (!StringUtils.isEmpty(taskInfos)) {
            String cmpNameTemp = taskInfos.get(0).topActivity.getClassName();
            return className.equals(cmpNameTemp);
        }
        return false;
    }


    /**
     * 打开或关闭软键盘
     *
     * @param editText      输入框控件
     * @param windowShown 是否弹出软键盘
     */
    public static void toggleSoftInput(EditText editText, boolean windowShown) {
        if (editText == null) return;

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        if (windowShown) {
            //显示输入键盘
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            //隐藏输入键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }



    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view's window token; with no focused view, nothing is hidden.
            View v = activity.getCurrentFocus();
            if (v != null && imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Logger.reportException("hideSoftKeyBoard", e);
        }
    }

    /**
     * 拷贝文字到剪切板
     */
    public static void copyToClipboard(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        // The text is trimmed first, so leading and trailing whitespace is not copied.
        cm.setText(text.trim());
    }

    /**
     * 是否有权限
     *
     * @param permission 权限
     * @return true: 有权限；false：没有权限；
     */
    public static boolean hasPermission(Context context, String permission) {
        // From Android M, permissions are granted at runtime, so the context check is used; on
        // older versions, PackageManager reports the install-time grants for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return (context.getPackageManager().checkPermission(permission, context.getPackageName()) ==
                PackageManager.PERMISSION_GRANTED);
    }

    public static void openAppSettingsForResult(final Context context, int requestCode) {
        if (context == null) {
            return;
        }
        try {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            // A non-zero requestCode gets a result only from an Activity context; any other
            // context opens the screen without a result.
            if (requestCode == 0) {
                context.startActivity(intent);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.reportException("AppUtils.showSystemSettingActivity()", e);
            // The toast is posted to the main thread so it can be shown even when this method runs
            // on another thread.
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请手动在手机设置中设置", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void addContact(Context context, String displayName, String phoneNumber) {
        Intent doNotFind = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        doNotFind.setType("vnd.android.cursor.item/person");
        // Each setType call replaces the previous type, so the intent carries the raw_contact
        // type.
        doNotFind.setType("vnd.android.cursor.item/contact");
        doNotFind.setType("vnd.android.cursor.item/raw_contact");
        doNotFind.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        doNotFind.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        context.startActivity(doNotFind);
    }

    public static String getUserAgent(WebSettings settings) {
        JSONObject userAgent = new JSONObject();
        try {
            // Same fields as getHttpAgent, but using the WebView's user agent string and adding
            // the screen width and height.
            userAgent.put("httpagent", settings.getUserAgentString());
            userAgent.put("nettype", AppUtils.getNetTypeName(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("versioncode", AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("version", AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext()));
            userAgent.put("appid", appId);
            userAgent.put("screenwidth", DisplayUtils.getDisplayWidth());
            userAgent.put("screenheight", DisplayUtils.getDisplayHeight());
            // appId "52" gives "YitArt", and every other value, including the default "2", gives
            // "YitMain".
            if("52".equals(appId)){
                userAgent.put("yitapp", "YitArt");
            }else{
                userAgent.put("yitapp", "YitMain");
            }
            return userAgent.toString();
        } catch (Exception e) {
            Logger.reportException("UA生成失败,转为默认" + settings.getUserAgentString(), e);
            return "{\"httpagent\": " + settings.getUserAgentString() + "}";
        }
    }

    public static boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) YitBridgeTrojan.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // True only when a process named exactly like the package has foreground importance; a
        // null process list gives false.
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(YitBridgeTrojan.getApplicationContext().getPackageName())
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
}
