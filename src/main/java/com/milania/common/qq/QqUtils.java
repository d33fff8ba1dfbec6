/*
 * Helpers that read QQ's app id from manifest metadata and check whether the mobile QQ package is
 * installed.
 */
package com.milania.common.qq;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.milania.common.utils.MetaDataUtils;
import com.milania.utils.StringUtils;

public class QqUtils {
    public static String getAppId(Context context) {
        String id = MetaDataUtils.getMetaData(context,"QQ_APPID");

        // Blank or missing metadata falls back to a fixed placeholder id, so the result is never
        // blank.
        if (StringUtils.isBlank(id)) {
            return "YOUR_QQ_APP_ID";
        } else {
            return id;
        }
    }

    public static boolean isQqInstalled(Context context) {

        // getPackageInfo throws when the package is absent; the catch turns that, and any other
        // failure, into false.
        try {
            PackageInfo mobileQQ = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", ApplicationInfo.FLAG_SYSTEM);
            return mobileQQ !=null;
        } catch (Exception e) {
            return false;
        }
    }
}
