/*
 * Routes named actions from a web page to registered ActionInvoker objects. createBridge builds a
 * bridge bound to one Context, hands it to JsHandlerRegistry.registerHandlers to fill the action
 * map, and returns it. Later, sendEvent looks up the invoker by action name and runs it. Any
 * exception it throws becomes an "error" result and a crash report.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.milania.common.callback.ActionInvoker;
import com.milania.common.callback.BridgeEventSender;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class JsBridge implements BridgeEventSender {

    /**
     * Invokers always get this context from creation, not the one passed to sendEvent.
     * AbstractJsHandler subclasses therefore run only when the bridge was built from a
     * BaseActivity.
     */
    private Context context;
    private Map<String, ActionInvoker> handlers;

    private JsBridge(Context context) {
        this.context = context;
        this.handlers = new HashMap<>();
    }

    public static BridgeEventSender createBridge(Context context) {
        JsBridge jsBridge = new JsBridge(context);
        JsHandlerRegistry.registerHandlers(jsBridge);
        return jsBridge;
    }

    public static BridgeEventSender createBridge(Fragment fragment) {
        return createBridge(fragment.getContext());
    }

    @Override
    public void registerListener(String action, ActionInvoker invoker) {
        // Empty actions and null invokers are ignored, and registering an action again replaces
        // the earlier invoker.
        if (!TextUtils.isEmpty(action) && invoker != null) handlers.put(action, invoker);
    }

    @Override
    public void sendEvent(Context context, String action, Object data, ResultCallback result) {
        // An unknown action does nothing, and the callback is never called.
        ActionInvoker invoker = handlers.get(action);
        try {
            if (invoker != null) {
                invoker.invoke(this.context, action, data, result);
            }
        } catch (Exception e) {
            if (result != null) result.onResult("error");
            Logger.reportException("rc-bridge", e);
        }
    }
}
