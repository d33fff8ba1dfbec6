/*
 * Hands a URL from the page to the system as an ACTION_VIEW intent, so any app that handles that
 * URI opens it. A blank or missing url does nothing. A failure to start an activity, such as no
 * app handling the URI, is printed and swallowed. The callback is never used.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.content.Intent;
import android.net.Uri;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

public class OpenUrlHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(params);

        if (jsonObject == null) { return; }

        try {
            String url = jsonObject.optString("url");
            if (!StringUtils.isBlank(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
