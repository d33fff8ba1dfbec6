/*
 * Lets a web page post an event on the default EventBus. "classPath" names the event class, which
 * Class.forName loads, and "data" holds its JSON body, which GsonUtil turns into an instance. An
 * unknown class name throws, and JsBridge turns that into an "error" result.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EventBusHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        if (jsonObject != null) {
            String classPath = jsonObject.optString("classPath");
            String json = jsonObject.optString("data");
            EventBus.getDefault().post(GsonUtil.fromJson(json, Class.forName(classPath)));
        }
    }
}
