/*
 * Describes one navigation request: a normalized target URI, a Bundle of extras, optional
 * animations, flags and an error message, set through chained with* calls and then handed to
 * NavigatorImpl by a navigate or open method. The constructor makes a relative URL absolute and
 * moves its query string into string extras. getUrlWithParams rebuilds a URL from uri and extras
 * for the history and whitelist checks. Every navigate variant ends in navigateFull or
 * navigateFragmentFull, which catch and report any exception from routing.
 */
package com.milania.navigator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.navigator.data.MessageInfo;
import com.milania.navigator.data.ParamCache;
import com.milania.navigator.data.ResultListener;
import com.milania.navigator.util.UrlUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * 路由对象
 */
public class Postcard {

    /**
     * Shared Gson with PostcardGsonAdapterFactory registered; toString serializes postcards with
     * it and NavigatorImpl parses view mappings with it.
     */
    public static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PostcardGsonAdapterFactory()).create();

    private final String uri;
    private final Bundle extras = new Bundle();
    /**
     * Stays -1 until withFlags sets it; read through getFlags.
     */
    private int flags = -1;
    private int enterAnim = 0;
    private int exitAnim = 0;
    /**
     * Preset in the constructor; NavigatorImpl shows it when a launch fails.
     */
    private MessageInfo errorMsg = new MessageInfo();

    /**
     * A relative url gets a leading "/" and EnvConfig.h5Host. The query becomes string extras, then
     * params are added as name/value pairs. uri keeps only the part before "?", after host
     * replacement. Example: "item.html?id=5" gives h5Host + "/item.html" with extra id="5".
     */
    public Postcard(String url, String... params) {
        // The default error is set first so every postcard carries one even if withError or
        // withErrorMsg is never called.
        errorMsg.setTitle("无法打开");
        errorMsg.setMsg("该链接为外部链接");
        errorMsg.setIconId(R.drawable.navigator_ic_empty);

        String fixedUrl = "";
        // A null url skips both query parsing and the varargs params.
        if (url != null) {
            if (!url.startsWith("http")) {
                if (!url.startsWith("/")) {
                    url = "/" + url;
                }
                url = EnvConfig.h5Host + url;
            }
            // Limit 2 splits only at the first '?', so later ones stay in the query; e.g.
            // "a.html?q=x?y" yields extra q="x?y".
            String[] urlSplits = url.split("\\?", 2);
            fixedUrl = urlSplits[0];
            if (urlSplits.length > 1) {
                String paramsStr = urlSplits[1];
                String[] paramsSplits = paramsStr.split("&");

                for (String param : paramsSplits) {
                    String[] paramInfo = param.split("=", 2);
                    // Pieces without '=' are dropped; the split limit keeps '=' inside values, so
                    // "k=a=b" gives k="a=b".
                    if (paramInfo.length > 1) {
                        try {
                            String key = URLDecoder.decode(paramInfo[0]);
                            String value = URLDecoder.decode(paramInfo[1]);
                            // Keys and values are URL-decoded, e.g. "name=a%20b" becomes name="a
                            // b"; a repeated key keeps its last value.
                            extras.putString(key, value);
                        } catch (IllegalArgumentException e) {
                                /*
                                有的时候参数的值是直接含有%这个符号的，上面会抛出解码失败的异常，所以要捕获一下
                                 */
                            extras.putString(paramInfo[0], paramInfo[1]);
                        }
                    }
                }
            }

            // Varargs pairs are added after the query, so a pair with the same key overwrites the
            // query value.
            putParams(params);
        }

        // uri never contains the query; those values live only in extras.
        fixedUrl = UrlUtil.replaceHost(fixedUrl);
        uri = fixedUrl;
    }

    /**************************
     * API
     *****************************************************************************************/
    public Postcard withString(String key, String value) {
        // Empty keys or values are ignored, so this cannot clear an existing extra.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extras.putString(key, value);
        }
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        // Stored as the string "true" or "false", matching how query parameters arrive.
        extras.putString(key, Boolean.toString(value));
        return this;
    }

    /**
     * 按值的类型放入参数
     */
    public Postcard withObject(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        // Integer, Float and Double go in with their typed puts; an ArrayList is kept only when
        // non-empty with a String first element, and values of other types, including null, are
        // dropped.
        if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof ArrayList) {
            ArrayList<String> list = (ArrayList<String>) value;
            if (!list.isEmpty() && list.get(0) instanceof String) {
                extras.putStringArrayList(key, list);
            }
        }
        return this;
    }

    public Postcard withInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        // Stored as a string, e.g. 5 becomes "5", whereas withObject stores an Integer as an int.
        extras.putString(key, Integer.toString(value));
        return this;
    }

    /**
     * 以JSON字符串的形式传递对象参数
     */
    public Postcard withJsonObject(String key, Object value) {
        // 采用String的方式传递，防止序列化失败时整体崩溃
        if (TextUtils.isEmpty(key)) {
            return this;
        }
        try {
            // A null value, or one Gson fails to serialize, is stored as an empty string.
            String objStr = "";
            if (null != value) {
                try {
                    objStr = gson.toJson(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            extras.putString(key, objStr);

        } catch (Exception e) {
            Logger.reportException("Postcard.withObj", e);
        }
        return this;
    }


    public Postcard withExtras(Map<String, Object> extras) {
        if (null != extras) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                Object obj = entry.getValue();
                // Keys already present are skipped, so values from the URL query or earlier with*
                // calls win over the map.
                if (this.extras.get(entry.getKey()) != null) {
                    continue;
                }
                if (obj instanceof String) {
                    this.extras.putString(entry.getKey(), (String) obj);
                } else if (obj instanceof Integer) {
                    this.extras.putInt(entry.getKey(), (Integer) obj);
                } else if (obj instanceof Float) {
                    this.extras.putFloat(entry.getKey(), (Float) obj);
                } else if (obj instanceof Double) {
                    this.extras.putDouble(entry.getKey(), (Double) obj);
                } else if (obj instanceof ArrayList) {
                    ArrayList<String> stringArrayList = (ArrayList<String>) obj;
                    if (!stringArrayList.isEmpty() && stringArrayList.get(0) instanceof String) {
                        this.extras.putStringArrayList(entry.getKey(), stringArrayList);
                    }
                }
            }
        }
        return this;
    }

    public Postcard withShared(@NonNull String key, @NonNull Object bridge) {
        // The object goes to the process-wide ParamCache under key, not into extras, so
        // getUrlWithParams does not include it.
        ParamCache.getInstance().put(key, bridge);
        return this;
    }

    /**
     * 设置跳转动画
     */
    public Postcard withAnim(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /**
     * 设置错误提示信息，跳转失败时显示
     */
    public Postcard withError(String title, String message, int icon) {
        errorMsg.setTitle(title);
        errorMsg.setMsg(message);
        errorMsg.setIconId(icon);
        return this;
    }

    /**
     * 设置错误提示信息，跳转失败时显示
     */
    public Postcard withErrorMsg(String message) {
        // Only the text changes; title and icon keep their current values.
        errorMsg.setMsg(message);
        return this;
    }

    /**
     * 为启动的activity设置flags
     */
    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**************************
     * getters/setters
     *****************************************************************************************/
    public boolean hasAnim() {
        // Zero for both means NavigatorImpl applies no pending-transition override after launch.
        return enterAnim != 0 || exitAnim != 0;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public MessageInfo getErrorMsg() {
        return errorMsg;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public String getUri() {
        return uri;
    }

    public boolean isUriValid() {
        return !StringUtils.isBlank(uri);
    }

    public String getUrlWithParams() {
        StringBuilder sb = new StringBuilder(uri);
        boolean first = true;
        for (String key : extras.keySet()) {
            if (first) {
                first = false;
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(key)).append("=");
            Object obj = extras.get(key);
            if (obj != null) {
                sb.append(URLEncoder.encode(String.valueOf(obj)));
            }
        }
        return sb.toString();
    }

    /**************************
     * 覆盖
     *****************************************************************************************/
    @Override
    public String toString() {
        return gson.toJson(this);
    }

    /**************************
     * 跳转方法
     *****************************************************************************************/

    /**
     * 启动页面
     */
    public void navigate(@NonNull Context context) {
        // requestCode -1 makes NavigatorImpl use a plain startActivity.
        navigateFull(context, -1, false, null);
    }

    /**
     * 启动页面
     *
     * @param withFinish 是否结束当前的页面
     */

    public void navigateWithFinish(@NonNull Context context, boolean withFinish) {
        navigateFull(context, -1, withFinish, null);
    }

    /**
     * 启动页面
     *
     * @param withFinish 是否结束当前的页面
     */
    public void navigate(@NonNull Context context, boolean withFinish) {
        navigateWithFinish(context, withFinish);
    }

    /**
     * 启动页面（支持本地跳转回调）
     */
    public void navigate(@NonNull Context context, ResultListener callback) {
        navigateWithCallback(context, callback);
    }

    public void open(@NonNull Context context) {
        navigate(context);
    }

    public void open(@NonNull Context context, boolean withFinish) {
        navigateWithFinish(context, withFinish);
    }

    /**
     * 启动页面并等待返回结果
     *
     * @param context     启动页面的context
     * @param requestCode 请求码
     */
    public void navigateForResult(@NonNull Context context, int requestCode) {
        navigateFull(context, requestCode, false, null);
    }

    /**
     * 启动页面（支持本地跳转回调）
     *
     * @param callback 跳转结果回调
     */
    public void navigateWithCallback(@NonNull Context context, ResultListener callback) {
        navigateFull(context, -1, false, callback);
    }

    /**
     * 底层跳转实现
     *
     * @param context    跳转
     * @param reqCode    请求码
     * @param withFinish 是否结束
     * @param callback   回调
     */
    public void navigateFull(@NonNull Context context, int reqCode, boolean withFinish, ResultListener callback) {
        try {
            // Exceptions are reported instead of thrown, including the RuntimeException and
            // NullPointerException that routeContext raises in debug builds.
            NavigatorImpl.getInstance().routeContext(context, this, reqCode, withFinish, callback);
        } catch (Exception e) {
            Logger.reportException("Postcard.navigate()", e);
        }
    }

    /**
     * 启动fragment
     */
    public void navigateFragment(@NonNull Fragment fragment) {
        navigateFragmentFull(fragment, -1, false, null);
    }

    /**
     * 启动fragment
     * @param reqCode 请求码
     */
    public void navigateFragmentForResult(@NonNull Fragment fragment, int reqCode) {
        navigateFragmentFull(fragment, reqCode, false, null);
    }

    /**
     * 底层跳转实现
     *
     * @param fragment   跳转
     * @param reqCode    请求码
     * @param withFinish 是否结束
     * @param callback   回调
     */
    public void navigateFragmentFull(@NonNull Fragment fragment, int reqCode, boolean withFinish, ResultListener callback) {
        try {
            // Same catch-and-report as navigateFull, for launches started from a fragment.
            NavigatorImpl.getInstance().routeFragment(fragment, this, reqCode, withFinish, callback);
        } catch (Exception e) {
            Logger.reportException("Postcard.navigate", e);
        }
    }


    /**************************
     * 私有方法
     *****************************************************************************************/
    private void putParams(String... params) {
        // An odd or zero count ignores every param; names sit at even positions and values at odd
        // ones, e.g. ("id", "5") adds id="5".
        if (null != params && params.length > 0 && params.length % 2 == 0) {
            String name = null;
            String value = null;
            for (int i = 0; i < params.length; i++) {
                if (i % 2 == 0) { // 偶数位置为参数名
                    name = params[i];
                } else {
                    value = params[i];
                }
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    try {
                        // Both parts are URL-decoded like query parameters; on a decoding error
                        // the raw strings are used.
                        withString(URLDecoder.decode(name), URLDecoder.decode(value));
                    } catch (IllegalArgumentException e) {
                            /*
                            有的时候参数的值是直接含有%这个符号的，上面会抛出解码失败的异常，所以要捕获一下
                             */
                        withString(name, value);
                    }
                    // Reset so the next pair starts empty.
                    name = null;
                    value = null;
                }
            }
        }
    }
}
