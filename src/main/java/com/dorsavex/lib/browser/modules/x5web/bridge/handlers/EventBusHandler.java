/*
 * Lets a web page post an event on the default EventBus: the payload names a class and carries its
 * JSON, which Gson turns into that class once the name passes the pattern check.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.regex.Pattern;

public class EventBusHandler extends AbstractJsHandler {
    // A page may post only the app's own events: classes in one of its event packages, or named *Event.
    private static final Pattern APP_EVENT =
            Pattern.compile("(app|com\\.dorsavex|com\\.milania)(\\.\\w+)*(\\.event(\\.[\\w$]+)+|\\.\\w*Event)");

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        if (jsonObject != null) {
            String classPath = jsonObject.optString("classPath");
            String json = jsonObject.optString("data");
            // matches() needs the whole name to fit, so a missing classPath, read as an empty
            // string, posts nothing; a matching name that cannot be loaded makes Class.forName
            // throw out of handle.
            if (APP_EVENT.matcher(classPath).matches()) {
                EventBus.getDefault().post(GsonUtil.fromJson(json, Class.forName(classPath)));
            }
        }
    }
}
