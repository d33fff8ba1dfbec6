/*
 * Opens the single-share page with no transition animation. The page's JSON is converted by
 * ShareHelper.convertPageConfigJson and passed as the mJsonShareInfo string. When that page
 * finishes, the callback registered under SHARE_SINGLE_ACTIVITY is replaced with null.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.http.ShareHelper;
import com.milania.common.utils.ToastUtils;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.ResultListener;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

/**
 * description: 分享单个页面跳转
 */
public class ShareSingleHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity activity, String event, Object data, ResultCallback callback) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        String mJsonShareInfoParams = String.valueOf(jsonObject);
        // jsonObject is tested for null separately because String.valueOf of a null object gives
        // the text null, which would pass the blank test. Either failure shows a toast and stops.
        if (jsonObject == null || StringUtils.isBlank(mJsonShareInfoParams)) {
            ToastUtils.showToastApp("分享失败");
            return;
        }
        Postcard postcard = Navigator.newRequest("https://h5app.example/apponly_share_single.html", new String[0]);
        postcard.withString("mJsonShareInfo", ShareHelper.convertPageConfigJson(mJsonShareInfoParams));
        postcard.withAnim(0, 0);
        postcard.navigateWithCallback(activity, new ResultListener() {
            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onFinish() {
                // Registering null under this key drops any share callback left for the
                // single-share page once it has closed.
                ShareCallbackRegistry.registerCallback("SHARE_SINGLE_ACTIVITY", null);
            }
        });
    }
}
