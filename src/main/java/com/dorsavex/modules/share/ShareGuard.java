/*
 * Runs the privacy check and, only when the user has agreed, registers the API through WeiboUtils
 * with the given context.
 */
package com.dorsavex.modules.share;

import android.content.Context;

import com.milania.common.weibo.WeiboUtils;
import com.milania.utils.PrivacyDialogHelper;

public class ShareGuard {

    public static void checkAndCollapse(Context context) {
        PrivacyDialogHelper.check(privacyAgreed -> {
            if (privacyAgreed) {
                WeiboUtils.getOrRegisterApi(context);
            }
        });
    }

}
