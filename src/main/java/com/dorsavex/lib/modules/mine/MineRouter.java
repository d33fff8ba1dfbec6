/*
 * Opens two fixed H5 pages through Navigator. The multi-share page gets the order number, with
 * null replaced by an empty string, and is opened from the application context. The order list
 * page gets a type parameter only when type is non-empty.
 */
package com.dorsavex.lib.modules.mine;

import android.content.Context;
import android.text.TextUtils;

import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.yitbridge.YitBridgeTrojan;

public class MineRouter {

    public static void openShareOrder(String bizOrderNo) {
        String shareOrderUrl = "https://h5app.dorsavex.com/apponly_multi_share.html";
        Postcard order = Navigator.newRequest(shareOrderUrl);
        order.withString("order", bizOrderNo == null ? "" : bizOrderNo);
        order.navigate(YitBridgeTrojan.getApplicationContext());
    }

    public static void openOrderList(Context context, String type) {
        Postcard postcard = Navigator.newRequest("https://h5app.dorsavex.com/orderlist.html");
        if (!TextUtils.isEmpty(type)) {
            postcard.withString("type", type);
        }
        postcard.navigate(context);
    }
}
