/*
 * Opens the customer-service page through Navigator, optionally prefilled with the product being
 * asked about. Both entry points funnel into openCustomerServiceWithBundle, which copies a fixed
 * set of Bundle keys into the navigation request; absent keys become null extras. Any exception
 * during navigation is reported and swallowed.
 */
package com.milania.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

public class CustomerServiceUtil {

    public static void openCustomerService(Context context){
        openCustomerServiceWithBundle(context, null, "");
    }

    /**
     * 打开商品客服入口
     */
    public static void openCustomerServiceWithItem(Context context, String price, String desc, String img_url, String item_url){
        // Adds the yen sign when it is missing, so "99" is sent as "¥99".
        if (!StringUtils.isBlank(price) && !price.contains("¥")) {
            price = "\u00A5".concat(price);
        }
        Bundle bundle = new Bundle();
        // Product fields are all-or-nothing: if any of the four is blank, the bundle stays empty
        // and the page opens without product details.
        if (!StringUtils.isBlank(desc) && !StringUtils.isBlank(img_url) && !StringUtils.isBlank(item_url)
                && !StringUtils.isBlank(price)) {
            bundle.putString("price", price);
            bundle.putString("desc", desc);
            bundle.putString("img_url", img_url);
            bundle.putString("item_url", item_url);
        }
        openCustomerServiceWithBundle(context, bundle, "");
    }

    /**
     * 打开客服入口
     */
    public static void openCustomerServiceWithBundle(Context context, Bundle bundle, String inputText){
        try {
            // A null bundle is replaced by an empty one, so the getString calls below just yield
            // null.
            if (bundle == null) {
                bundle = new Bundle();
            }
            Postcard intent = Navigator.newRequest("https://h5app.example/r/customer");
            intent.withString("inputText", inputText);
            intent.withString("price", bundle.getString("price"));
            intent.withString("desc", bundle.getString("desc"));
            intent.withString("img_url", bundle.getString("img_url"));
            intent.withString("item_url", bundle.getString("item_url"));
            intent.withString("spuId", bundle.getString("spuId"));
            intent.withString("pageType", bundle.getString("pageType"));
            intent.navigate(context);
        }catch (Exception e){
            Logger.reportException(CustomerServiceUtil.class.getSimpleName(), e);
        }
    }
}
