/*
 * Adapts a login outcome to the page's ResultCallback. When a callback exists, it posts a
 * ResultRunnable to the main thread, and that runnable sends either the stored login JSON or a
 * cancel marker. With a null callback, the outcome is dropped.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.milania.common.callback.ResultCallback;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.utils.ThreadUtils;

class LoginCheckCallback implements LoginCallbackHolder.LoginListener {
    final ResultCallback callback;

    LoginCheckCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean loggedIn) {
        if (this.callback != null) {
            ThreadUtils.postToMain(new ResultRunnable(this, loggedIn));
        }

    }
}
