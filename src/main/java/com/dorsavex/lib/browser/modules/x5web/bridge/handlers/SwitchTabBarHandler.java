/*
 * Switches the home tab bar for a web page, using the "tabbarIndex" field, which defaults to 0.
 * Unparsable input does nothing.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.event.TabSwitchEvent;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//{"tabbarIndex":1}
public class SwitchTabBarHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        if (jsonObject == null) return;
        switchTab(context, jsonObject.optInt("tabbarIndex", 0));
    }

    /**
     * Posts a TabSwitchEvent for the index first. Then, unless the current activity's simple class
     * name contains "HomeActivity", it opens the fixed index route with
     * navigateWithFinish(context, true). The check is a substring match, so any class name
     * containing HomeActivity counts.
     */
    public static void switchTab(BaseActivity context, int index) {
        EventBus.getDefault().post(new TabSwitchEvent(index));
        if (!context.getClass().getSimpleName().contains("HomeActivity")) {
            Postcard postcard = Navigator.newRequest("https://h5app.store.example/index.html");
            postcard.navigateWithFinish(context, true);
        }
    }
}
