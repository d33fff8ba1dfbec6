/*
 * Adapts the generic ActionInvoker callback to handlers that need a BaseActivity: invoke drops
 * calls with a blank action or a context that is not a BaseActivity, and forwards every other call
 * unchanged to the subclass's handle method.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge;

import android.content.Context;

import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ActionInvoker;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.StringUtils;

public abstract class AbstractJsHandler implements ActionInvoker {

    public abstract void handle(BaseActivity context, String action, Object params, ResultCallback callback) throws Exception;

    @Override
    public void invoke(Context context, String action, Object params, ResultCallback callback) throws Exception {
        // A dropped call never reaches the callback, so the page gets no answer.
        if (StringUtils.isBlank(action)) return;
        if (context instanceof BaseActivity) {
            handle((BaseActivity) context, action, params, callback);
        }
    }
}
