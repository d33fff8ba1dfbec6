/*
 * Checks for an installed app by the package name it passes.
 */
package com.milania.common.thirdparty.alipay;

import android.content.Context;
import android.content.pm.PackageManager;

public class AlipayUtils {

    /**
     * Whether the package manager knows the Alipay app.
     */
    public static boolean isAlipayInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the package is unknown, which is read
        // as not installed; flags 0 asks for no extra details.
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
