// Stands in for the Weibo SDK's WBAPIFactory (com.sina.weibo.sdk.openapi.WBAPIFactory, not served): creates the IWBAPI handle.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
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

        /** Sends the post's text and image bytes to the Weibo client; without the client nothing goes out. */
        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            // clientOnly and the registered auth info are ignored here, and nothing is shared
            // without the client. The SDK's share can fall back to a web page when clientOnly is
            // false.
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE);
            if (message.textObject != null) {
                intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
            }
            if (message.imageObject != null) {
                intent.putExtra("imageData", message.imageObject.imageData);
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
