/*
 * Reads values from the app's manifest meta-data as strings, with a variant that removes a prefix
 * from the value.
 */
package com.milania.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class MetaDataUtils {
    public static String getMetaData(Context context, String key) {
        String result = "";
        if (context == null) {
            return result;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any value type is turned into a string with toString, so an integer entry gives its
            // decimal text; a missing key leaves the result "".
            Object value = applicationInfo.metaData.get(key);
            if (value != null) {
                result = value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String  getMetaDataWithoutPrefix(Context context, String prefix, String key) {
        String result = getMetaData(context, key);
        // 去掉 prefix 前缀
        if (TextUtils.isEmpty(prefix)) {
            return result;
        }
        if (!TextUtils.isEmpty(result) && result.startsWith(prefix)) {
            // replace removes every occurrence of the prefix, not just the leading one: prefix
            // "ab" on "abxab" gives "x".
            return result.replace(prefix, "");
        }
        return result;
    }
}
