/*
 * Callback that ActionRouter invokes with a stripped action path and an interceptor's result
 * string.
 */
package com.milania.navigator.interceptor;

public interface ActionCallback {
    void onResult(String action, String result);
}
