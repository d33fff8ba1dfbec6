/*
 * Contract for sharing from an activity with a referer, either visibly or silently, reporting
 * start, finish and the outcome through the nested ShareListener.
 */
package com.milania.common.callback;

import android.app.Activity;

public interface Sharer {
    void share(Activity activity, String referer, ShareListener listener);

    void shareSilently(Activity activity, final String referer, ShareListener listener);

    interface ShareListener {
        void onStart();
        void onFinish();
        void onSuccess(String shareId);
        void onError(String message);
    }
}
