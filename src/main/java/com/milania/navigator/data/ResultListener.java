/*
 * Callback interface with a no-argument onFinish method and an onMessage method taking one string.
 */
package com.milania.navigator.data;

public interface ResultListener {
    void onFinish();

    void onMessage(String str);
}
