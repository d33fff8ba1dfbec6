/*
 * Runs a two-way message bridge between native code and the page inside an X5 WebView, using a
 * bridge script loaded from assets after each page finishes loading. Native sends pass through
 * sendMessage and dispatchMessage, which hold messages in pendingMessages until the first
 * onPageFinished and after that inject them by calling
 * WebViewJavascriptBridge._handleMessageFromObjC. The page signals waiting messages by navigating
 * to a wvjbscheme URL. shouldOverrideUrlLoading then calls fetchQueue, and executeMessageQueue
 * sends each fetched message to a stored response callback, a named handler in handlerRegistry, or
 * defaultHandler.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorsavex.lib.browser.modules.x5web.bridge.JsBridge;
import com.dorsavex.lib.browser.modules.x5web.widgets.YitWebView;
import com.milania.common.callback.ActionInvoker;
import com.milania.common.callback.BridgeEventSender;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.page.PageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class JsBridgeClient extends WebViewClient {
    protected WebView webView;
    protected Context context;
    protected ActionInvoker defaultHandler;
    protected JBJavascriptResultCallbackRegistry jsResultRegistry;
    // One shared counter supplies the objc_cb_ ids in sendMessage and the numeric ids on
    // evaluateScript's path for API levels below 19; it only ever increases.
    protected long callbackCounter;
    // Non-null only until the first onPageFinished; while it is non-null, outgoing messages wait
    // here instead of being injected.
    protected ArrayList<BridgeMessage> pendingMessages;
    // Maps the callback ids sent to the page to the native callbacks waiting for the page's reply;
    // an entry is removed when its reply arrives.
    protected Map<String, ObjectCallback> responseCallbacks;
    protected BridgeEventSender handlerRegistry;

    public JsBridgeClient(YitWebView webView, ActionInvoker defaultHandler) {
        this.webView = webView;
        context = webView.getOriginalContext();
        this.defaultHandler = defaultHandler;
        jsResultRegistry = new JBJavascriptResultCallbackRegistry();
        callbackCounter = 0L;
        pendingMessages = new ArrayList<>();
        responseCallbacks = new HashMap<>();
        handlerRegistry = JsBridge.createBridge(context);
        // The injected bridge script needs JavaScript enabled, and WVJBInterface gives the page
        // onResultForScript for the result path on API levels below 19.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(jsResultRegistry, "WVJBInterface");
    }

    private void sendMessage(String action, Object data, ObjectCallback callback) {
        // A message is sent when it has either an action or data; it is dropped only when the
        // action is blank and the data is null.
        if (!StringUtils.isBlank(action) || data != null) {
            BridgeMessage bridgeMessage = new BridgeMessage();
            bridgeMessage.data = data;
            bridgeMessage.handlerName = action;
            if (callback != null) {
                // Ids are issued as objc_cb_1, objc_cb_2 and so on, and each callback is stored
                // before dispatch so that a quick reply can find it.
                long j = callbackCounter + 1;
                callbackCounter = j;
                String callbackID = "objc_cb_" + j;
                responseCallbacks.put(callbackID, callback);
                bridgeMessage.callbackId = callbackID;
            }
            dispatchMessage(bridgeMessage);
        }
    }

    private void executeMessageQueue(String messageQueue) {
        try {
            JSONArray messages = new JSONArray(messageQueue);
            for (int i = 0; i < messages.length(); i++) {
                ResultCallback resultCallback = null;
                BridgeMessage msg = parseMessage(messages.getJSONObject(i));
                // A message with a responseId is the page's reply to an earlier native send.
                // Removing the callback makes it fire at most once, and unknown ids are ignored.
                if (msg.responseId != null) {
                    ObjectCallback callback = responseCallbacks.remove(msg.responseId);
                    if (callback != null) {
                        callback.onValue(msg.responseData);
                    }
                } else {
                    // When the page asks for a reply, the ResultCallback wraps the handler's
                    // result in a message whose responseId repeats the page's callbackId.
                    if (msg.callbackId != null) {
                        final String callbackID = msg.callbackId;
                        final String action = msg.handlerName;
                        resultCallback = new ResultCallback() {
                            @Override
                            public void onResult(Object data) {
                                BridgeMessage retMsg = new BridgeMessage();
                                retMsg.responseId = callbackID;
                                retMsg.responseData = data;
                                JsBridgeClient.this.dispatchMessage(retMsg);
                                WebUtil.logJsBridge("jsbrige_callback(" + action + "|" + callbackID + "):" + data);
                            }
                        };
                    }
                    // Named messages go to handlerRegistry. Unnamed ones fall back to
                    // defaultHandler with an empty action, and they are skipped when there is no
                    // default handler.
                    if (msg.handlerName != null) {
                        handlerRegistry.sendEvent(this.context, msg.handlerName, msg.data, resultCallback);
                    } else if (defaultHandler != null) {
                        try {
                            defaultHandler.invoke(this.context, "", msg.data, resultCallback);
                        } catch (Exception e) {
                            // If the default handler throws, the page still receives the reply
                            // "error", so its callback is not left waiting.
                            if (resultCallback != null) {
                                resultCallback.onResult("error");
                            }
                            Logger.reportException("JBWebViewClient.executeJBLocal().JBHandler.request()", e);
                        }
                    } else {
                        continue;
                    }
                }
            }
        } catch (JSONException e2) {
            // A malformed queue stops processing at the failing entry; messages earlier in the
            // array have already been handled.
            Logger.reportException("JBWebViewClient.executeJBLocal", e2);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Only http and https URLs that differ from the stored one update PageManager's current
        // page URL.
        if (!StringUtils.isBlank(url) && (url.startsWith("http://") || url.startsWith("https://")) && !url.equals(PageManager.INSTANCE.getCurrentPageUrl())) {
            PageManager.INSTANCE.setCurrentPageUrl(url);
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public void onPageFinished(WebView view, String url) {
        try {
            // The bridge script is injected again on every finished load, because each navigation
            // starts a fresh page without the earlier script.
            InputStream is = context.getAssets().open("WebViewJavascriptBridge_x5.js");
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            is.close();
            evaluate(new String(bytes));
        } catch (IOException e) {
            Logger.reportException("JBWebViewClient.onPageFinished(): ", e);
        }
        // Flushes the messages queued before the first load, in order, then nulls the list so
        // later dispatchMessage calls inject directly; later loads never queue again.
        if (pendingMessages != null) {
            int size = pendingMessages.size();
            for (int i = 0; i < size; i++) {
                dispatchToWeb(pendingMessages.get(i));
            }
            pendingMessages = null;
        }
        super.onPageFinished(view, url);
    }

    @Override // com.tencent.smtt.sdk.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every wvjbscheme URL is consumed, so the WebView never navigates to it; a fetch starts
        // only when __WVJB_QUEUE_MESSAGE__ appears after the first character.
        if (!StringUtils.isBlank(url) && url.startsWith("wvjbscheme")) {
            if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                fetchQueue();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void send(String data) {
        send(data, null, null);
    }

    public interface BoolCallback {
        void onHasHandler(boolean flag);
    }

    // The handler name is placed inside a double-quoted JavaScript string, and the callback gets
    // true only when the script's result is exactly "true".
    public void hasHandler(String handlerName, final BoolCallback callback) {
        evaluateScript("WebViewJavascriptBridge.containHandler(\"" + handlerName + "\")", new StringCallback() {
            @Override
            public void onResult(String result) {
                if (callback != null) {
                    callback.onHasHandler("true".equals(result));
                }
            }
        });
    }

    public void send(String action, Object data) {
        send(action, data, null);
    }

    public void send(String action, Object data, ObjectCallback callback) {
        sendMessage(action, data, callback);
    }

    public void registerHandler(String action, ActionInvoker handler) {
        if (!StringUtils.isBlank(action) && handler != null) {
            handlerRegistry.registerListener(action, handler);
        }
    }

    // Every outgoing message passes through here, including replies to the page, so all of them
    // respect the queue that applies before the first load.
    private void dispatchMessage(BridgeMessage msg) {
        if (pendingMessages == null) {
            dispatchToWeb(msg);
        } else {
            pendingMessages.add(msg);
        }
    }

    // Backslashes are escaped first so that the backslashes added later for quotes and line breaks
    // are not doubled again; a ' in the JSON is sent as \' inside the single-quoted argument.
    private void dispatchToWeb(BridgeMessage msg) {
        // escape the JSON so it can be embedded in a single-quoted JS string
        evaluate("WebViewJavascriptBridge._handleMessageFromObjC('" + toJson(msg).toString().replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"").replaceAll("'", "\\\\'").replaceAll("\n", "\\\\\n").replaceAll("\r", "\\\\\r").replaceAll("\f", "\\\\\f") + "');");
    }

    // Runs a script in one of three ways. On API 19 and up it uses evaluateJavascript with an
    // async result. Below that, when a callback is given, it loads a javascript: URL that reports
    // back through WVJBInterface. Otherwise it posts a plain javascript: load.
    public void evaluateScript(final String script, final StringCallback callback) {
        String tag = callback == null ? "" : "(callback)";
        WebUtil.logJsBridge("callHandler" + tag + ":" + script);
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    if (callback != null) {
                        // evaluateJavascript returns string values as quoted JSON literals.
                        // Wrapping one in brackets and parsing it as an array removes the quotes
                        // and escapes, so a result of "abc" with its quotes becomes abc.
                        if (result != null && result.startsWith("\"") && result.endsWith("\"")) {
                            try {
                                result = new JSONArray("[" + result + "]").getString(0);
                            } catch (JSONException e) {
                                // If the array parse fails, the outer quotes are cut off and every
                                // backslash is removed.
                                result = result.substring(1, result.length() - 1).replaceAll("\\\\", "");
                            }
                        }
                        callback.onResult(result);
                    }
                }
            });
        } else if (callback != null) {
            // The incremented counter is both the registry key and the id the script passes back
            // to onResultForScript; the script goes in as the second argument so that its value is
            // what gets reported.
            jsResultRegistry.putCallback("" + (callbackCounter += 1L), callback);
            webView.loadUrl("javascript:window.WVJBInterface.onResultForScript(" + callbackCounter + "," + script + ")");
        } else {
            // With no callback, the load is posted to the WebView and the same URL is then given
            // to JSHookAop.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    WebView view = webView;
                    String url = "javascript:" + script;
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                }
            });
        }
    }

    public void evaluate(String script) {
        evaluateScript(script, (StringCallback) null);
    }

    // Asks the page for its queued messages as a JSON array string; a blank result means there is
    // nothing to process.
    private void fetchQueue() {
        evaluateScript("WebViewJavascriptBridge._fetchQueue()", new StringCallback() {
            @Override
            public void onResult(String messageQueue) {
                if (!StringUtils.isBlank(messageQueue)) {
                    JsBridgeClient.this.executeMessageQueue(messageQueue);
                }
            }
        });
    }

    // Missing keys stay null, and a JSONException partway through keeps the fields already read.
    private BridgeMessage parseMessage(JSONObject obj) {
        BridgeMessage msg = new BridgeMessage();
        try {
            if (obj.has("callbackId")) {
                msg.callbackId = obj.getString("callbackId");
            }
            if (obj.has("data")) {
                msg.data = obj.get("data");
            }
            if (obj.has("handlerName")) {
                msg.handlerName = obj.getString("handlerName");
            }
            if (obj.has("responseId")) {
                msg.responseId = obj.getString("responseId");
            }
            if (obj.has("responseData")) {
                msg.responseData = obj.get("responseData");
            }
        } catch (JSONException e) {
        }
        return msg;
    }

    // Null fields are left out, so a reply carries only responseId and, when it is non-null,
    // responseData.
    private JSONObject toJson(BridgeMessage msg) {
        JSONObject obj = new JSONObject();
        try {
            if (msg.callbackId != null) {
                obj.put("callbackId", msg.callbackId);
            }
            if (msg.data != null) {
                obj.put("data", msg.data);
            }
            if (msg.handlerName != null) {
                obj.put("handlerName", msg.handlerName);
            }
            if (msg.responseId != null) {
                obj.put("responseId", msg.responseId);
            }
            if (msg.responseData != null) {
                obj.put("responseData", msg.responseData);
            }
        } catch (JSONException e) {
        }
        return obj;
    }

    private class BridgeMessage {
        String callbackId;
        Object data;
        String handlerName;
        String responseId;
        Object responseData;

        private BridgeMessage() {
            data = null;
            callbackId = null;
            handlerName = null;
            responseId = null;
            responseData = null;
        }
    }

    // Holds the callbacks for the script path below API 19, keyed by the counter value as a
    // string. The page calls onResultForScript through WVJBInterface, which removes the entry so
    // each callback fires once.
    private class JBJavascriptResultCallbackRegistry {
        Map<String, StringCallback> callbacks;

        private JBJavascriptResultCallbackRegistry() {
            callbacks = new HashMap();
        }

        public void putCallback(String key, StringCallback callback) {
            callbacks.put(key, callback);
        }

        @JavascriptInterface
        public void onResultForScript(String id, String value) {
            StringCallback callback = callbacks.remove(id);
            if (callback != null) {
                callback.onResult(value);
            }
        }
    }

    public interface ObjectCallback {
        void onValue(Object obj);
    }

    public interface StringCallback {
        void onResult(String result);
    }
}
