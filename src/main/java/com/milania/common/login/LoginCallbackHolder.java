/*
 * Holds one shared LoginListener in a static field; each setCallback replaces the previous one,
 * and clearCallback resets it to null.
 */
package com.milania.common.login;

public class LoginCallbackHolder {
    public interface LoginListener {
        void onResult(boolean success);
    }

    static private LoginListener callback = null;

    static public void setCallback(LoginListener callback) {
        LoginCallbackHolder.callback = callback;
    }

    static public LoginListener getCallback() {
        return callback;
    }

    static public void clearCallback() {
        callback = null;
    }
}
