/*
 * Runs ApiCall requests through the RequestFacade registered with the bridge, or through a plain
 * ApiClient when none is registered, with HttpCache in front of the network. requestAsync checks
 * the cache and calls doRequest on a background task, then posts callbacks to the main thread
 * through notifySuccess, notifyFailed and notifyCache. request is the blocking form and returns
 * the ApiResult. The deprecated execute path runs an AsyncWork, tracks it in runningWorks so
 * cancel can silence it, and sends its outcome to a main-looper CallbackHandler. The ThreadLocals
 * let code inside doWork pass a failure message back to execute on the same thread.
 */
package com.dorsavex.m.app.client.facade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.ApiResult;
import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.dorsavex.m.app.client.facade.cache.CacheEntry;
import com.dorsavex.m.app.client.facade.cache.HttpCache;
import com.dorsavex.mobile.app.client.util.AsyncTaskHelper;
import com.milania.utils.Logger;
import com.milania.utils.UrlUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.page.PageUrlManager;
import com.milania.yitbridge.BridgeHelper;

import java.util.concurrent.ConcurrentHashMap;

public class BaseFacade {
    @Deprecated
    private static ConcurrentHashMap<AsyncWork, Boolean> runningWorks = new ConcurrentHashMap();
    @Deprecated
    private static final ThreadLocal<SimpleMsg> pendingMessage = new ThreadLocal<>();
    @Deprecated
    private static final ThreadLocal<ApiResult> currentResponse = new ThreadLocal<>();
    @Deprecated
    private static final ThreadLocal<FacadeCallback> viewCallback = new ThreadLocal<>();

    /**
     * Runs the network call on the current thread and reports one outcome. It reports success when
     * a result with data arrives and the return code is 0, caching the data first; otherwise it
     * reports failure. A cancelled request reports nothing.
     */
    private static void doRequest(final ApiCall<?> request, final FacadeCallback callback) {
        RequestFacade requestFacade = BridgeHelper.getService(RequestFacade.class);
        // Falls back to a plain ApiClient when the bridge supplies no RequestFacade;
        // request() and requestAsync do the same.
        if (null == requestFacade) {
            requestFacade = new ApiClient();
        }
        ApiResult apiResult = null;
        try {
            apiResult = requestFacade.executeAsync(request);
        } catch (Exception e) {
            // A LocalException's code and message become the failure only if no return code was
            // set yet (still 0). The value returned by toSimpleMsg is not used here.
            if (e instanceof LocalException) {
                com.dorsavex.m.app.client.facade.bridge.FacadeCallback bridge =
                        BridgeHelper.getService(com.dorsavex.m.app.client.facade.bridge.FacadeCallback.class);
                if (bridge != null) {
                    bridge.toSimpleMsg((LocalException) e);
                }
                if (request.getReturnCode() == 0) {
                    request.fillResponse(((LocalException) e).getCode(), -1, e.getMessage(), null);
                }
            } else {
                // Any other exception gets code -1009 with a fixed network message, again only
                // while the request still shows 0.
                if (request.getReturnCode() == 0) {
                    request.fillResponse(-1009, -1, "网络断开，请检查您的网络，稍后重试", null);
                }
                Logger.reportException("doRequest:网络异常:", e);
            }
        }

        // With no result or no data, the failure uses whatever code and message are left on the
        // request.
        if (apiResult == null || apiResult.getDataJson() == null) {
            if (!request.isCancel()) {
                notifyFailure(request, callback);
            } else {
                Logger.logDebug("BaseFacade" + request.getMethodName(), "276 line,request is cancel");
            }
        } else if (!request.isCancel()) {
            if (request.getReturnCode() == 0) {
                HttpCache.put(apiResult.getDataJson(), request);
                notifySuccess(request.getMethodName(), request.getResponse(), callback);
            } else {
                notifyFailure(request, callback);
            }
        } else {
            Logger.logDebug("BaseFacade" + request.getMethodName(), "270 line,request is cancel");
        }
    }

    @Deprecated
    private static void removeRunning(AsyncWork asyncWork) {
        if (null != asyncWork) {
            runningWorks.remove(asyncWork);
        }
    }

    @Deprecated
    private static boolean isRunning(AsyncWork asyncWork) {
        Boolean running;
        boolean r = false;
        // A null work, or one that was never added or has already been removed, reads as not
        // running.
        if (null != asyncWork && runningWorks != null && null != (running = runningWorks.get(asyncWork))) {
            r = running.booleanValue();
        }
        return r;
    }

    @Deprecated
    private static FacadeCallback getViewHandler() {
        return viewCallback.get();
    }

    /**
     * Calls onStart on the caller's thread, then serves the request from HttpCache, the network,
     * or both on a background task. Every later callback except onResponse is posted to the main
     * thread.
     */
    public static void requestAsync(final ApiCall<?> request, final FacadeCallback callback) {
        // The referer comes from the current page URL at call time, before the thread switch.
        attachReferer(request, PageUrlManager.findPageUrl());
        if (null != callback) {
            try {
                callback.onStart();
            } catch (Exception e2) {
                // In debug builds a callback exception is rethrown; otherwise it is only reported.
                // The notify methods follow the same rule.
                if (BridgeHelper.isDebug()) {
                    throw e2;
                }
                Logger.reportException("doGetWayRequest:" + request.getMethodName(), e2);
            }
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BaseFacade" + request.getMethodName(), "start execute request");
                CacheEntry cacheModel = HttpCache.getEntry(request);
                // No cache entry, so this is a plain network request.
                if (cacheModel == null) {
                    Logger.logDebug("BaseFacade" + request.getMethodName(), "cacheModel is null,doRequest");
                    BaseFacade.doRequest(request, callback);
                    return;
                }
                RequestFacade requestFacade = BridgeHelper.getService(RequestFacade.class);
                if (null == requestFacade) {
                    requestFacade = new ApiClient();
                }
                // Active entry: the cached JSON is parsed into the request and no network call is
                // made.
                if (cacheModel.isActive()) {
                    // When the request is cancelled or has no callback, nothing is parsed or
                    // delivered.
                    if (request.isCancel() || callback == null) {
                        Logger.logDebug("BaseFacade" + request.getMethodName(), "120 line,request is cancel or callback is null");
                        return;
                    }
                    requestFacade.execute(cacheModel.getResult(), request);
                    Object response = request.getResponse();
                    if (null == response) {
                        // A parse that leaves no response is reported as a failure with a fixed
                        // parse-error message.
                        BaseFacade.notifyFailed(request.getReturnCode(), request.getMethodName(), "数据解析异常", callback);
                        return;
                    }
                    try {
                        // onResponse runs on this background task, not through postToMain, before
                        // onSuccess and onFinish are posted.
                        callback.onResponse(response);
                    } catch (Exception e22) {
                        if (BridgeHelper.isDebug()) {
                            throw e22;
                        }
                        Logger.reportException("doSuccess:onAsyncSuccess:" + request.getMethodName(), e22);
                    }
                    if (!request.isCancel()) {
                        BaseFacade.notifySuccess(request.getMethodName(), response, callback);
                    } else {
                        Logger.logDebug("BaseFacade" + request.getMethodName(), "116 line,request is cancel");
                    }
                } else {
                    if (!request.isCancel()) {
                        // The code and message are read before parsing and passed back to
                        // fillResponse after it, together with -10086, before onCache is posted.
                        int returnCode = request.getReturnCode();
                        String returnMessage = request.getReturnMessage();
                        requestFacade.execute(cacheModel.getResult(), request);
                        request.fillResponse(returnCode, -10086, returnMessage, null);
                        BaseFacade.notifyCache(request.getResponse(), callback);
                    }
                    // The network request runs even when the request is cancelled; doRequest then
                    // reports nothing.
                    BaseFacade.doRequest(request, callback);
                }
            }
        });
    }

    private static void notifyFailure(ApiCall<?> request, FacadeCallback callback) {
        notifyFailed(request.getReturnCode(), request.getMethodName(), request.getReturnMessage(), callback);
    }

    /**
     * Stores pageUrl, then calls request, which reads the stored URL back for its referer.
     */
    public static ApiResult requestWithPageUrl(String pageUrl, ApiCall<?> bridgeRequest) {
        AsyncTaskHelper.INSTANCE.setPageUrlForDoGetWayRequest(pageUrl);
        return request(bridgeRequest);
    }

    /**
     * Blocking form that runs on the calling thread. It returns the parsed cache when HttpCache
     * holds JSON for the request; otherwise it executes the request and caches any returned data.
     * Unlike doRequest, exceptions from executeAsync propagate to the caller.
     */
    public static ApiResult request(final ApiCall<?> request) {
        attachReferer(request, AsyncTaskHelper.INSTANCE.popupPageUrlForDoGetWayRequest());
        RequestFacade requestFacade = BridgeHelper.getService(RequestFacade.class);
        if (null == requestFacade) {
            requestFacade = new ApiClient();
        }
        String json = HttpCache.getCachedResult(request);
        if (json == null) {
            ApiResult response = requestFacade.executeAsync(request);
            if (response.getDataJson() != null) {
                HttpCache.put(response.getDataJson(), request);
            }
            currentResponse.set(response);
            return response;
        }
        ApiResult parsePojo = requestFacade.execute(json, request);
        currentResponse.set(parsePojo);
        return parsePojo;
    }

    /**
     * Posts onCache to the main thread; a null callback drops it.
     */
    private static void notifyCache(@NonNull final Object obj, final FacadeCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onCache(obj);
                } catch (Exception e) {
                    if (BridgeHelper.isDebug()) {
                        throw e;
                    }
                    Logger.reportException("doCache:" + obj, e);
                }
            }
        });
    }

    /**
     * Posts onSuccess then onFinish to the main thread. Each runs in its own try, so onFinish
     * still runs when onSuccess throws in a release build.
     */
    private static void notifySuccess(final String methodName, @NonNull final Object obj, final FacadeCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.logDebug("BaseFacade:" + methodName, ",onSuccess");
                    callback.onSuccess(obj);
                } catch (Exception e) {
                    if (BridgeHelper.isDebug()) {
                        throw e;
                    }
                    Logger.reportException("doSuccess:onSuccess:" + obj, e);
                }
                try {
                    Logger.logDebug("BaseFacade:" + methodName, ",onFinish");
                    callback.onFinish();
                } catch (Exception e2) {
                    if (BridgeHelper.isDebug()) {
                        throw e2;
                    }
                    Logger.reportException("doSuccess:onFinish:" + obj, e2);
                }
            }
        });
    }

    /**
     * Builds the SimpleMsg on the main thread and calls onFailed then onFinish, each guarded
     * separately.
     */
    private static void notifyFailed(final int returnCode, final String methodName, final String returnMessage, final FacadeCallback callback) {
        if (callback == null) {
            return;
        }
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    SimpleMsg simpleMsg = new SimpleMsg(returnCode, returnMessage);
                    callback.onFailed(simpleMsg);
                } catch (Exception e) {
                    if (BridgeHelper.isDebug()) {
                        throw e;
                    }
                    Logger.reportException("doFailed:onFailed:" + methodName, e);
                }
                try {
                    callback.onFinish();
                } catch (Exception e2) {
                    if (BridgeHelper.isDebug()) {
                        throw e2;
                    }
                    Logger.reportException("doFailed:onFinish:" + methodName, e2);
                }
            }
        });
    }

    @Deprecated
    private static void sendMessage(int i, Object obj, Handler handler) {
        if (null != handler) {
            handler.obtainMessage(i, obj).sendToTarget();
        }
    }

    /**
     * Adds the compacted page URL as the referer header only when it is non-empty and shorter than
     * 300 characters. For example, a 299-character URL is sent and a 300-character one is not.
     */
    private static void attachReferer(ApiCall<?> bridgeRequest, String pageUrl) {
        String url;
        if (!TextUtils.isEmpty(pageUrl) && (url = UrlUtils.compactUrl(pageUrl)) != null && url.length() < 300) {
            bridgeRequest.getHeaderParams().put("referer", url);
        }
    }

    @Deprecated
    public static void execute(final AsyncWork asyncWork, FacadeCallback emptyCallback) {
        addRunning(asyncWork);
        // A null callback is replaced by EmptyCallback, so the handler never calls through null.
        final CallbackHandler callbackHandler = new CallbackHandler(asyncWork, null == emptyCallback ? new EmptyCallback() : emptyCallback);
        sendMessage(10, null, callbackHandler);
        // The page URL is captured on the caller's thread so that request calls inside doWork can
        // attach it as referer.
        AsyncTaskHelper.INSTANCE.setPageUrlForDoGetWayRequest(PageUrlManager.findPageUrl());
        final FacadeCallback emptyCallback2 = emptyCallback;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseFacade.viewCallback.set(emptyCallback2);
                    Object doWork = asyncWork.doWork();
                    // A message set through setPendingMessage during doWork turns an otherwise
                    // normal return into a failure.
                    if (BaseFacade.pendingMessage.get() == null) {
                        BaseFacade.sendMessage(11, doWork, callbackHandler);
                    } else {
                        BaseFacade.sendMessage(13, BaseFacade.pendingMessage.get(), callbackHandler);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.reportException("BaseFacade start AsyncWork", e);
                    // Default failure message with code 0. A LocalException uses the bridge's
                    // conversion instead when a bridge FacadeCallback is registered.
                    SimpleMsg r = new SimpleMsg(0, "网络异常，请尝试切换 WIFI 或 流量");
                    if (e instanceof LocalException) {
                        LocalException em = (LocalException) e;
                        com.dorsavex.m.app.client.facade.bridge.FacadeCallback bridge =
                                BridgeHelper.getService(com.dorsavex.m.app.client.facade.bridge.FacadeCallback.class);
                        if (bridge != null) {
                            r = bridge.toSimpleMsg(em);
                        }
                    } else {
                        Logger.reportException("asynwork", e);
                    }
                    BaseFacade.sendMessage(13, r, callbackHandler);
                } finally {
                    // Clears the ThreadLocals so a later task on the same thread does not see this
                    // work's state.
                    BaseFacade.pendingMessage.remove();
                    BaseFacade.currentResponse.remove();
                    BaseFacade.viewCallback.remove();
                }
            }
        });
    }

    @Deprecated
    private static void addRunning(AsyncWork asyncWork) {
        if (null != asyncWork) {
            runningWorks.put(asyncWork, true);
        }
    }

    @Deprecated
    public static void cancel(AsyncWork asyncWork) {
        // Only unregisters the work. doWork keeps running, but the handler drops every message
        // that arrives after this.
        removeRunning(asyncWork);
    }

    @Deprecated
    public static void setPendingMessage(SimpleMsg simpleMsg) {
        pendingMessage.set(simpleMsg);
    }

    @Deprecated
    private static class CallbackHandler extends Handler {
        AsyncWork work;
        FacadeCallback callback;

        public CallbackHandler(final AsyncWork work, FacadeCallback<?> callback) {
            // Bound to the main looper, so every callback runs on the main thread.
            super(Looper.getMainLooper());
            this.work = work;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // This check makes cancel take effect; it also applies to the start message.
            if (!BaseFacade.isRunning(this.work)) {
                return;
            }
            // 10: started, 11: succeeded, 13: failed
            switch (message.what) {
                case 10:
                    // A throwing onStart becomes a failure: the posted 13 message still passes the
                    // running check and calls onFinish and onFailed.
                    try {
                        callback.onStart();
                        return;
                    } catch (Exception e) {
                        obtainMessage(13, new SimpleMsg(0, "应用发生问题，错误代码（-1024）")).sendToTarget();
                        Logger.reportException("onstart", e);
                        if (BridgeHelper.isDebug()) {
                            throw e;
                        }
                        return;
                    }
                case 11:
                    // Here onFinish runs before onSuccess, the reverse of notifySuccess. If either
                    // throws, removeRunning is skipped, so the posted 13 message is still
                    // delivered.
                    try {
                        callback.onFinish();
                        callback.onSuccess(message.obj);
                        BaseFacade.removeRunning(this.work);
                        return;
                    } catch (Exception e2) {
                        obtainMessage(13, new SimpleMsg(0, "应用发生问题，错误代码（-1024）")).sendToTarget();
                        Logger.reportException("onsuccess", e2);
                        if (!BridgeHelper.isDebug()) {
                            return;
                        }
                        throw e2;
                    }
                case 12:
                default:
                    return;
                case 13:
                    try {
                        callback.onFinish();
                        callback.onFailed((SimpleMsg) message.obj);
                        // Failure unregisters the work even when a callback throws, so no further
                        // message for it is delivered.
                        BaseFacade.removeRunning(this.work);
                    } catch (Exception e3) {
                        Logger.reportException("onfailed", e3);
                        BaseFacade.removeRunning(this.work);
                        if (BridgeHelper.isDebug()) {
                            throw e3;
                        }
                    }
            }
        }
    }
}
