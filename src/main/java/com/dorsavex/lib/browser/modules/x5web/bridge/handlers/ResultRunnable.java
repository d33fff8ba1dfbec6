/*
 * LoginCheckCallback posts this to the main thread after a login attempt. It answers the page
 * through the owner's callback: with the stored login JSON on success, or with {"stat":"cancel"}
 * otherwise.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.milania.utils.MmkvStore;

class ResultRunnable implements Runnable {
    final boolean loggedIn;
    final LoginCheckCallback owner;

    ResultRunnable(LoginCheckCallback owner, boolean loggedIn) {
        this.owner = owner;
        this.loggedIn = loggedIn;
    }

    @Override
    public void run() {
        if (this.loggedIn) {
            // The store is read when the task runs, not when it is posted. With nothing stored,
            // the page receives an empty string.
            this.owner.callback.onResult(MmkvStore.getString("V1_LOGIN_JSON", ""));
        } else {
            this.owner.callback.onResult("{\"stat\":\"cancel\"}");
        }
    }
}
