/*
 * Reports an error message from the page through Logger.reportException under the tag
 * "FlutterError". The text of any non-null payload is wrapped in a Throwable, and nothing is sent
 * back.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;

public class FlutterErrorHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        if (data == null) return;
        Logger.reportException("FlutterError", new Throwable(data.toString()));
    }
}
