/*
 * Navigates for a web page. A "type" of "search" opens the fixed search route with no animation
 * and new_task set to false. Any other type opens the request's "url" when it is not blank.
 * Unparsable input or a blank url does nothing, and no result is ever sent back.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

public class SpecialJumpHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);
        if (json == null) {
            return;
        }
        String type = json.optString("type");
        String url = json.optString("url");
        // When the type is search, the "url" field is ignored.
        if ("search".equals(type)) {//搜索
            Postcard postcard = Navigator.newRequest("https://h5app.store.example/r/search");
            postcard.withBoolean("new_task", false);
            postcard.withAnim(R.anim.no_anim, R.anim.no_anim);
            postcard.navigate(context);
        } else {
            if (!StringUtils.isBlank(url)) {
                Postcard postcard = Navigator.newRequest(url);
                postcard.navigate(context);
            }
        }
    }
}
