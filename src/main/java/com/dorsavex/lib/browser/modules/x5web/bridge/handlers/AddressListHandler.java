/*
 * Opens the in-app address list page for a result and reports the user's choice back to the web
 * page as a JSON string. The request carries request code 105. The page's result Intent is read
 * for a back type and a shipping address id, and the address id falls back to 0 when no Intent
 * comes back.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.content.Intent;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.activityresult.ActivityResultHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;

import org.json.JSONObject;

/**
 * desc   : 地址列表
 */
public class AddressListHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, final ResultCallback callback) throws Exception {
        Postcard postcard = Navigator.newRequest("https://h5app.example/apponly_addresslist.html", new String[0]);
        postcard.withInt("requestCode", 105);

        // The listener receives the launched page's result code and Intent. A null callback means
        // the page expects no reply, so no JSON is built.
        new ActivityResultHelper(activity).startForResult(postcard, new ActivityResultHelper.OnResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (callback != null) {
                    try {
                        JSONObject resultJson = new JSONObject();
                        // org.json's put removes the key for a null value, so backtype is left out
                        // of the reply when no Intent or extra came back, while shippingAddressId
                        // is always present.
                        resultJson.put("backtype", data != null ? data.getStringExtra("backtype") : null);
                        resultJson.put("shippingAddressId",
                                data != null ? data.getLongExtra("shippingAddressId",
                                        0) : 0L);
                        callback.onResult(resultJson.toString());
                    }catch (Exception e){
                        Logger.reportException("WebViewActivity.onActivityResult(): ", e);
                    }
                }
            }
        });
    }
}
