/*
 * Handles order-related navigation. A status code maps to an order-list type, which is passed to a
 * fixed order-list page through Navigator. Sharing is handed to ShareHelper, and login-gated
 * navigation is handed to LoginNavigator with an optional uuid.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.content.Context;
import android.text.TextUtils;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.http.ShareHelper;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.common.utils.LoginNavigator;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

public class OrderNavigator {

    public static void openOrderListByStatus(Context context, int status) {
        String orderType = "";
        // Codes 1 to 4 map to waitPay, waitSend, waitConfirm and waitComment. Any other status
        // leaves the type empty, which opens the list with no type parameter.
        switch (status) {
            case 1:
                orderType = "waitPay";
                break;
            case 2:
                orderType = "waitSend";
                break;
            case 3:
                orderType = "waitConfirm";
                break;
            case 4:
                orderType = "waitComment";
                break;
        }
        OrderNavigator.openOrderList(context, orderType);
    }

    public static void openOrderList(Context context, String orderType) {
        Postcard postcard = Navigator.newRequest("https://h5app.store.example/orderlist.html", new String[0]);
        // An empty or null type adds no type parameter.
        if (!TextUtils.isEmpty(orderType)) {
            postcard.withString("type", orderType);
        }
        postcard.navigate(context);
    }

    public static void share(Context context, Api_SHARE_PageConfig config, ShareCallbackRegistry.ShareCallback callback) {
        ShareHelper.showShare(context, config, callback);
    }

    public static void openWithCallback(Context context, Postcard postcard, LoginCallbackHolder.LoginListener callback) {
        // Passes an empty uuid to the four-argument overload.
        openWithCallback(context, postcard, "", callback);
    }

    public static void openWithCallback(Context context, Postcard postcard, String uuid, LoginCallbackHolder.LoginListener callback) {
        LoginNavigator.login(context, postcard, uuid, callback);
    }
}
