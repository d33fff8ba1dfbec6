// Stands in for the Weibo SDK's WBAPIFactory (com.sina.weibo.sdk.openapi.WBAPIFactory, not served): creates the IWBAPI handle.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WBAPIFactory {
    /** Package name of the Weibo client. */
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWBAPI createWBAPI(Context context) {
        return new Api(context);
    }

    /**
     * Keeps the registration and asks the package manager whether the Weibo client is installed.
     */
    static final class Api implements IWBAPI {
        private Context context;
        private AuthInfo authInfo;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            this.context = context;
            this.authInfo = authInfo;
        }

        @Override
        public boolean isWBAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
