// Stands in for the QQ SDK's Tencent (com.tencent.tauth.Tencent, not served): hands a share to the QQ client.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends the share bundle to the QQ client ({@link #QQ_PACKAGE}) as the extras of a send intent;
 * when no QQ activity takes it, the listener gets an error.
 */
public class Tencent {
    /** Package name of the QQ client. */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params)
                .putExtra("appid", appId);
        try {
            activity.startActivity(intent);
            if (listener != null) {
                listener.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ not installed", e.getMessage()));
            }
        }
    }
}
