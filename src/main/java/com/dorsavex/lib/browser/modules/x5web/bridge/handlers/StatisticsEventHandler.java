/*
 * Logs the statistics event JSON sent by a web page at info level under the "yt_stat" tag. Input
 * that is not a JSON object is dropped, and the callback is never answered.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;

import org.json.JSONObject;

public class StatisticsEventHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jStr = WebUtil.parseJsonObject(data);
        if (jStr == null) return;
        Logger.info("yt_stat", "yit_statistics_event_callback:" + jStr.toString());
    }
}
