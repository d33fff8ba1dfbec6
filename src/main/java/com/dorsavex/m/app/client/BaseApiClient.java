/*
 * Builds, signs and posts batched API calls as one form-encoded OkHttp request, then spreads the
 * JSON reply back onto each call. getMethodNames is the network entry point: it waits for the
 * privacy decision, uses buildQuery to merge and sign parameters, sends through postRequest
 * (retrying once on TLS failures), calibrates the clock from "stat", and returns the raw text.
 * execute then parses that text and fills each ApiCall by index, throwing LocalException on error
 * codes. The session fields and the shared headers/commonParams maps feed every request, and a
 * per-instance lock lets the privacy listener wake threads blocked before sending.
 */
package com.dorsavex.m.app.client;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.m.app.client.api.Api_CallState;
import com.dorsavex.m.app.client.api.Api_Response;
import com.dorsavex.m.app.client.facade.bridge.FacadeCallback;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.dorsavex.mobile.app.client.util.HexEncoder;
import com.dorsavex.mobile.app.client.util.HttpLogger;
import com.dorsavex.mobile.app.client.util.OkHttpProvider;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.PrivacyDialogHelper;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.CertPathValidatorException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

/**
 * 提供基本方法集合
 */
public abstract class BaseApiClient implements RequestFacade {

    /**
     * Media type of every POST body built in postRequest; the string from buildQuery is sent
     * unchanged as that body.
     */
    private static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");

    /**
     * Filled lazily by buildQuery through getAppId(), which falls back to EnvConfig.platformId
     * while this is empty; once set it is kept.
     */
    protected String appId = null;

    /**
     * Read at construction; buildQuery reads it again if it is still zero or negative and sends
     * _vc only when positive.
     */
    protected int versionCode = AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext());

    protected String versionName = AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext());

    protected String location = null;

    /**
     * User session token: when non-empty it becomes the _tk parameter and header; when empty, a
     * batch whose securityType has bit 1 set fails in buildQuery with code -1360.
     */
    protected String token = null;

    /**
     * Zero means no user; only positive values are sent as _uid.
     */
    protected long userId = 0;

    /**
     * Only stored and returned here; nothing in this class reads it for its own logic.
     */
    protected long tokenExpireTime = 0;

    /**
     * Extra headers added to every POST, skipping empty values; getHeaders returns this same map,
     * so changes through it apply to later requests.
     */
    protected final HashMap<String, String> headers = new HashMap<>();

    /**
     * Merged into every query, but only for keys not already present and only with non-empty
     * values.
     */
    protected final HashMap<String, String> commonParams = new HashMap<>();

    /**
     * Registers only while the user has neither agreed nor decided; the listener wakes threads
     * blocked in waitForPrivacy whatever the permit result, and they then recheck the state
     * themselves.
     */
    public void registerPrivacyListener() {
        if (!PrivacyDialogHelper.hasAgreed() && !PrivacyDialogHelper.isDecided()) {
            PrivacyDialogHelper.addPrivacyAgreeListener(new PrivacyDialogHelper.PrivacyAgreeListener() {
                @Override
                public void onResult(boolean permit) {
                    wakeWaiters();
                }
            });
        }
    }

    /**
     * 构建带签名的请求query
     */
    public String buildQuery(ApiCall<?>... apiCalls) {
        // A null array yields null, before any parameter is built.
        if (apiCalls == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        // 拼织依赖关系
        for (ApiCall<?> call : apiCalls) {
            // Dependencies are encoded into the call's own "_mt" parameter as "method:dep1/dep2";
            // for example call a depending on b and c gets "a:b/c". Calls without dependencies get
            // no _mt here, and sb is cleared for the next call.
            ApiCall<?>[] dependents = call.getDependencies();
            if (dependents != null) {
                boolean firstItem = true;
                sb.append(call.getMethodName());
                for (ApiCall<?> dependent : dependents) {
                    sb.append(firstItem ? ":" : "/");
                    sb.append(dependent.getMethodName());
                    firstItem = false;
                }
                call.params.put("_mt", sb.toString());
                sb.setLength(0);
            }
        }

        // 获取所有参数
        StringBuilder mtSb = new StringBuilder();
        // A HashMap, so the final query order is unspecified; the signature uses a sorted key list
        // instead.
        Map<String, String> mergeParams = new HashMap<String, String>();
        int allSecureType = 0;
        for (int i = 0; i < apiCalls.length; i++) {
            ApiCall<?> call = apiCalls[i];

            // OR of all calls' securityType bits: bit 1 requires a user token and bit 8 a device
            // token for the whole batch.
            allSecureType |= call.securityType;

            // With two calls, a param "id" on call 1 becomes "1_id"; underscore keys are shared,
            // so a later call overwrites an earlier one's value. A lone call keeps its bare names.
            for (Map.Entry<String, String> entry : call.params.entrySet()) {
                // _为系统参数，有同名覆盖逻辑,单次独立请求参数无需添加索引前缀
                if (entry.getKey().startsWith("_") || apiCalls.length == 1) {
                    // _mt需要特殊处理
                    if ("_mt".equals(entry.getKey())) {
                        // Each call's _mt is collected in call order, comma-separated, e.g.
                        // "a:b/c,d:e".
                        mtSb.append(call.params.get(entry.getKey())).append(",");
                    } else {
                        mergeParams.put(entry.getKey(), entry.getValue());
                    }
                } else {
                    // 非系统参数加上前缀
                    mergeParams.put(i + "_" + entry.getKey(), entry.getValue());
                }
            }
        }

        // Drops the trailing comma; _mt is always present afterwards, as an empty string when no
        // call had one.
        if (mtSb.length() > 0) {
            mtSb.setLength(mtSb.length() - 1);
        }
        mergeParams.put("_mt", mtSb.toString());

        // Put after the per-call merge, so this always replaces any _ft a call supplied.
        mergeParams.put("_ft", "json");

        // 合并公共参数
        HashMap<String, String> commonParams = getCommonParams();
        // Common params only fill gaps: per-call and system values already merged win.
        if (commonParams != null && !commonParams.isEmpty()) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                if (!mergeParams.containsKey(entry.getKey())) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        mergeParams.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }

        // 处理预置常用系统参数
        if (TextUtils.isEmpty(appId)) {
            // Each preset below is added only when the key is still absent, so callers can
            // override it through params or commonParams.
            appId = getAppId();
        }
        if (!TextUtils.isEmpty(appId) && !mergeParams.containsKey("_aid")) {
            mergeParams.put("_aid", appId);
        }
        if (!TextUtils.isEmpty(location) && !mergeParams.containsKey("_lo")) {
            mergeParams.put("_lo", location);
        }
        if (!mergeParams.containsKey("_did")) {
            mergeParams.put("_did", DeviceIdentity.getDeviceId());
        }
        if (userId > 0 && !mergeParams.containsKey("_uid")) {
            mergeParams.put("_uid", String.valueOf(userId));
        }
        // Retries the version lookup if the constructor-time read gave nothing usable.
        if (versionCode <= 0) {
            versionCode = AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext());
        }
        if (versionCode > 0 && !mergeParams.containsKey("_vc")) {
            mergeParams.put("_vc", versionCode + "");
        }
        if (TextUtils.isEmpty(versionName)) {
            versionName = AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext());
        }
        if (!TextUtils.isEmpty(versionName) && !mergeParams.containsKey("_vn")) {
            mergeParams.put("_vn", versionName);
        }
        // Always overwritten, so each build yields a fresh timestamp and a different signature.
        mergeParams.put("_ts", System.currentTimeMillis() + "");

        // User token fills _tk first; with no user token, security bit 1 aborts before signing and
        // the exception carries the merged _mt.
        if (!TextUtils.isEmpty(token)) {
            if (!mergeParams.containsKey("_tk")) {
                mergeParams.put("_tk", token);
            }
        } else if ((allSecureType & 1) > 0) {
            LocalException exception = new LocalException("登录过期，请重新登录(app)", -1360, null);
            exception.setMt(mergeParams.get("_mt"));
            throw exception;
        }

        // Device token only fills _tk if nothing set it yet; with no device token, bit 8 aborts
        // even when a user token exists.
        if (!TextUtils.isEmpty(DeviceIdentity.getDeviceToken())) {
            if (!mergeParams.containsKey("_tk")) {
                mergeParams.put("_tk", DeviceIdentity.getDeviceToken());
            }
        } else if ((allSecureType & 8) > 0) {
            LocalException exception = new LocalException("登录过期，请重新登录(app)", -1360, null);
            exception.setMt(mergeParams.get("_mt"));
            throw exception;
        }


        // 签名
        if (!mergeParams.containsKey("_sig")) {
            // _sm is added before sorting, so it is itself covered by the signature.
            try {
                mergeParams.put("_sm", "sha1");

                StringBuilder newParamString = new StringBuilder();
                List<String> keys = new ArrayList<String>(mergeParams.keySet());
                Collections.sort(keys);

                // Pairs are joined as key=value with no separator between pairs, e.g.
                // "_aid=1_ft=json…", followed by the salt.
                for (String key : keys) {
                    newParamString.append(key).append('=').append(mergeParams.get(key));
                }

                // The device secret is the salt only when it exists and some token (user or
                // device) exists; otherwise the literal salt below is used and _tk is left out of
                // the sent query.
                if (TextUtils.isEmpty(DeviceIdentity.getDeviceSecret())
                        || (TextUtils.isEmpty(token) && TextUtils.isEmpty(DeviceIdentity.getDeviceToken()))) {
                    newParamString.append("YOUR_SIGN_SALT");
                    mergeParams.remove("_tk");
                } else {
                    newParamString.append(DeviceIdentity.getDeviceSecret());
                }

                // Hashes with the algorithm named in _sm and stores the hex form as _sig, which is
                // not part of its own input.
                MessageDigest digest = MessageDigest.getInstance(mergeParams.get("_sm"));
                byte[] result = digest.digest(newParamString.toString().getBytes(StandardCharsets.UTF_8));

                String sign = new String(HexEncoder.encode(result, 2), StandardCharsets.UTF_8);

                mergeParams.put("_sig", sign);
            } catch (Exception e) {
                // Any digest or encoding failure becomes an unchecked exception, not a
                // LocalException.
                throw new RuntimeException("sign url failed.", e);
            }
        }
        if (mergeParams.size() <= 0) {
            throw new RuntimeException("invalid request");
        }

        // 字符组合成字符串
        try {
            StringBuilder query = new StringBuilder();

            // Keys are sent as-is and values URL-encoded as UTF-8; the trailing '&' is trimmed
            // afterwards.
            for (String key : mergeParams.keySet()) {
                query.append(key).append('=').append(URLEncoder.encode(mergeParams.get(key), "utf-8")).append('&');
            }

            query.setLength(query.length() - 1);

            return query.toString();
        } catch (Exception e) {
            throw new RuntimeException("invalid request", e);
        }
    }

    /**
     * Returns EnvConfig.platformId while appId is empty, without storing it; buildQuery does the
     * storing.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            return EnvConfig.platformId;
        } else {
            return appId;
        }
    }

    public HashMap<String, String> getCommonParams() {
        return commonParams;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Every batch posts to this single endpoint under the configured host.
     */
    public String getRequestBaseUrl() {
        return EnvConfig.apiHost + "m.api";
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpireTime(long tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    /**
     * Sets user and token together; tokenExpireTime is left unchanged.
     */
    public void setSession(long userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /**
     * Hook called by getMethodNames with the parsed "stat" before clock calibration; does nothing
     * by default.
     */
    public void onStatParsed(Api_Response response) {
    }

    private String postRequest(String url, String queryString, ApiCall<?>... calls) throws LocalException {
        try {
            RequestBody body = RequestBody.create(formMediaType, queryString);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.post(body);
            // Header order: User-Agent, gzip, _tk (user token preferred over device token), shared
            // headers, then each call's own headers; addHeader allows duplicates.
            requestBuilder.header("User-Agent", AppUtils.getHttpAgent());
            // Because gzip is requested explicitly, OkHttp does not decompress the body itself,
            // which is why the gzip branch below unpacks it by hand.
            requestBuilder.addHeader("Accept-Encoding", "gzip");
            if (!TextUtils.isEmpty(this.token)) {
                requestBuilder.addHeader("_tk", this.token);
            } else if (!TextUtils.isEmpty(DeviceIdentity.getDeviceToken())) {
                requestBuilder.addHeader("_tk", DeviceIdentity.getDeviceToken());
            }

            //加公用头
            for (String key : getHeaders().keySet()) {
                String value = getHeaders().get(key);
                if (!TextUtils.isEmpty(value)) {
                    requestBuilder.addHeader(key, value);
                }
            }
            // 加私有头
            for (ApiCall<?> call : calls) {
                for (Map.Entry<String, String> entry : call.getHeaderParams().entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            OkHttpClient client = OkHttpProvider.getOkHttpClient();
            Request request = requestBuilder.build();
            Response okrsp = client.newCall(request).execute();

            String res;
            // A non-2xx reply is logged with the token masked and yields an empty string instead
            // of an exception; execute treats empty text as no result.
            if (okrsp.isSuccessful()) {
                // 返回内容
                if (okrsp.header("Content-Encoding") != null && okrsp.header("Content-Encoding").contains("gzip")) {
                    // Wraps the raw body in a gzip-decompressing source and reads it fully as
                    // text.
                    GzipSource gzipSource = new GzipSource(okrsp.body().source());
                    Headers.Builder newHeadersBuilder = okrsp.headers().newBuilder();
                    newHeadersBuilder.removeAll("Content-Encoding");
                    newHeadersBuilder.removeAll("Content-Length");
                    Headers newHeaders = newHeadersBuilder.build();
                    String contentType = newHeaders.get("Content-Type");
                    if (contentType == null) {
                        contentType = "";
                    }

                    RealResponseBody gSource = new RealResponseBody(contentType, contentType.length(), Okio.buffer(gzipSource));

                    res = gSource.string();
                } else {
                    res = "";
                    ResponseBody body2 = okrsp.body();
                    if (body2 != null) {
                        res = body2.string();
                    }
                }
            } else {
                Logger.reportException(okrsp.code() + "网络请求异常\n" + maskToken(queryString)
                        + "\n返回信息\n" + okrsp.message(), new IOException("Unexpected code " + okrsp));
                return "";
            }

            // Logs only successful exchanges together with the decoded text.
            HttpLogger.logRequest(request, queryString, res);

            return res;
        } catch (Exception e) {
            // Any failure, including I/O from execute(), becomes LocalException -1001 for timeouts
            // and -1009 otherwise, keeping the original as cause so getMethodNames can test for
            // TLS errors.
            Logger.reportException("网络请求异常\n" + maskToken(queryString), e);

            String mt = HttpLogger.joinMethodNames(calls);
            if (e instanceof SocketTimeoutException) {
                LocalException localException = new LocalException("网络波动，请稍后重试", -1001, e);
                localException.setMt(mt);
                throw localException;
            } else {
                LocalException localException = new LocalException("网络断开，请检查您的网络，稍后重试", -1009, e);
                localException.setMt(mt);
                throw localException;
            }
        }
    }

    // 上报日志前隐藏query中的令牌
    private static String maskToken(String queryString) {
        // Example: "a=1&_tk=abc&b=2" becomes "a=1&_tk=***&b=2"; the (^|&) anchor keeps keys like
        // "x_tk" unchanged.
        if (queryString == null) {
            return null;
        }
        return queryString.replaceAll("(^|&)_tk=[^&]*", "$1_tk=***");
    }

    @Override
    public String getMethodNames(ApiCall<?>... apiCalls){
        if (!isInited()){
            registerPrivacyListener();
        }

        if (apiCalls == null || apiCalls.length == 0) {
            return null;
        }

        // Every call except user.deviceRegisterV3 blocks until privacy is decided; after the first
        // wait returns, later ones return at once.
        for (ApiCall apiCall : apiCalls){
            if (apiCall != null && !"user.deviceRegisterV3".equals(apiCall.getMethodName())){
                waitForPrivacy();
            }
        }

        // May throw LocalException -1360 before any network traffic.
        String queryString = buildQuery(apiCalls);
        String requestBaseUrl = getRequestBaseUrl();

        // 判断是否需要走node
        for (ApiCall apiCall : apiCalls) {
            if (apiCall != null && "node".equals(apiCall.getOrigin())) {
                apiCall.getHeaderParams().put("YIT-Request-Type", "NODEJS");
                break;
            }
        }

        String retJson;
        try {
            retJson = postRequest(requestBaseUrl, queryString, apiCalls);
        } catch (LocalException e) {
            // https握手失败时再试一次，不改用http
            if ((e.getCause() instanceof SSLException) || (e.getCause() instanceof CertPathValidatorException)) {
                try {
                    retJson = postRequest(requestBaseUrl, queryString, apiCalls);
                } catch (Exception e2) {
                    // failCount is static and counts only failed retries; the popup shows on the
                    // 10th, 20th and 30th, never after, and not while another popup is showing.
                    // Example: 9 becomes 10, 10 % 10 == 0, so it shows.
                    if (++failCount % 10 == 0 && failCount <= 30 && !BridgeHelper.isPopupShowing()) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ComponentName componentName = new ComponentName(
                                            YitBridgeTrojan.getApplicationContext().getPackageName(),
                                            "com.milania.common.modules.popup.PopupActivity");
                                    Intent intent = new Intent();
                                    intent.putExtra("popupJson", "{\"title\": \"温馨提示\",\"message\": \"系统多次发现网络异常，如已经影响到你对 APP 的使用，建议您尝试切换 WIFI " +
                                            "或 4G 重试。\",\"leftButton\": {\"text\": \"我知道了\",\"type\": 0}}");
                                    intent.setComponent(componentName);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    YitBridgeTrojan.getApplicationContext().startActivity(intent);
                                } catch (Exception ignore) {
                                }
                            }
                        });
                    }
                    // Rethrows the first LocalException, not the retry's exception.
                    throw e;
                }
            } else {
                throw e;
            }
        }

        // Parse failures are ignored, which also covers the empty string from an HTTP error.
        try {
            // 解析stat并校准服务器时间
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(retJson);
            JsonObject jo = je.getAsJsonObject();

            Api_Response response = Api_Response.deserialize(jo.getAsJsonObject("stat"));
            if (response != null) {
                this.onStatParsed(response);
                // Offset is server time minus local time; e.g. 20000 ms ahead is stored as 20000,
                // while 5000 ms is under the 15 s threshold and stored as 1.
                long ct = response.systime - System.currentTimeMillis();
                DateUtil.setTimeCalibrator(Math.abs(ct) < 15 * 1000 ? 1 : ct);
            }
        } catch (Exception ignored) {
        }

        String mt = HttpLogger.joinMethodNames(apiCalls);

        // Positive per-call codes are only reported, never thrown here.
        for (ApiCall<?> call : apiCalls) {
            // 上报错误码
            if (call.getReturnCode() > 0) {
                LocalException e = new LocalException(call.getReturnMessage() + "(" + call.getReturnCode() + ")", call.getReturnCode(), null);
                e.setMt(mt);
                Logger.reportException("server_plus", e);
            }
        }

        return retJson;
    }

    @Override
    public ApiResult execute(String json, ApiCall<?>... apiCalls) {
        ApiResult result = new ApiResult();
        if (!TextUtils.isEmpty(json)) {
            // 返回的是Json对象
            if (json.startsWith("{")) {

                JsonParser parser = new JsonParser();
                JsonElement je = parser.parse(json);

                JsonObject jo = je.getAsJsonObject();
                JsonArray content = jo.getAsJsonArray("content");
                Api_Response response = Api_Response.deserialize(jo.getAsJsonObject("stat"));

                if (response != null) {
                    result.setSystime(response.systime);
                    result.setMessageNotifications(response.notificationList);
                    result.setBackendMessages(response.backendMessages);
                    result.setReturnCode(response.code);
                    result.setData(response.data);
                    result.setDataJson(json);

                    result.setNewUserToken(response.newUserToken);
                    result.setNewUserTokenExpire(response.newUserTokenExpire);

                    int errorCode = response.code;
                    if (0 == errorCode) {
                        if (response.stateList != null) {
                            // If counts differ, the result is returned with no call filled and no
                            // exception.
                            if (apiCalls.length != response.stateList.size()) {
                                return result;
                            }

                            int i = 0;
                            for (Api_CallState state : response.stateList) {
                                ApiCall<?> call = apiCalls[i];
                                call.systime = response.systime;
                                // Pairing is positional: stateList[i] and content[i] go to
                                // apiCalls[i].
                                call.fillResponse(state.code, state.length, state.msg, content.get(i).getAsJsonObject());
                                call.responseLoaded();
                                i++;
                            }

                            errorCode = 0;
                        } else {
                            // Success without a stateList is turned into error -100.
                            errorCode = -100;
                        }
                    }

                    if (0 != errorCode) {
                        for (ApiCall<?> call : apiCalls) {
                            call.systime = response.systime;
                            // Every call gets the error code and length -1; the exception keeps
                            // response.code, so the -100 case carries 0 while its message shows
                            // -100.
                            call.fillResponse(errorCode, -1, "common error", null);
                            call.responseLoaded();
                        }

                        LocalException e = new LocalException("服务返回负数状态码(" + errorCode + ")", response.code, null);
                        e.setJsonData(json);
                        e.setMt(HttpLogger.joinMethodNames(apiCalls));
                        throw e;
                    } else {
                        String mt = HttpLogger.joinMethodNames(apiCalls);

                        for (ApiCall<?> call : apiCalls) {
                            // The first call with a negative own code aborts; later calls are
                            // already filled but unchecked.
                            if (call.getReturnCode() < 0) {
                                LocalException e = new LocalException(call.getReturnMessage(), call.getReturnCode(), null);
                                e.setJsonData(json);
                                e.setMt(mt);
                                throw e;
                            }
                        }
                    }
                }
            } else {
                // 非JSON对象的返回，按原始字符串填充
                result.setSystime(System.currentTimeMillis());
                // Only a single-call batch is filled from raw text; with several calls none are.
                result.setCid("raw string aid");
                if (apiCalls.length == 1) {
                    // 来直接填充String类型
                    apiCalls[0].systime = result.getSystime();
                    apiCalls[0].fillResponse(json);
                    apiCalls[0].responseLoaded();
                }

            }

        }

        // dataJson is set only when "stat" parsed, so new token data is reported only then, and
        // only if a FacadeCallback service is registered.
        if (result.getDataJson() != null) {
            FacadeCallback facadeCallback = BridgeHelper.getService(FacadeCallback.class);
            if (facadeCallback != null){
                facadeCallback.reportTime(result.getNewUserToken(), result.getNewUserTokenExpire());
            }
        }
        return result;
    }

    private void waitForPrivacy(){
        // Fast path; otherwise waits in 3-second slices, rechecking the state so a missed notify
        // still lets the thread go on; an interrupt ends the wait and the request proceeds.
        if (PrivacyDialogHelper.hasAgreed() || PrivacyDialogHelper.isDecided()){
            return;
        }
        synchronized (lock) {
            try {
                while (!PrivacyDialogHelper.hasAgreed() && !PrivacyDialogHelper.isDecided()) {
                    lock.wait(3000);
                }
            } catch (InterruptedException e) {
                // no op
            }
        }
    }

    /**
     * Wakes every thread waiting on this instance's lock so they recheck the privacy state.
     */
    private void wakeWaiters(){
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception e){
            // pass
        }
    }

    /**
     * Static, so it is shared by all client instances for the whole process.
     */
    private static int failCount = 0;

    /**
     * Per-instance monitor: the listener registered by an instance wakes only threads waiting on
     * that same instance.
     */
    private final Object lock = new Object();
}
