/*
 * Callback contract a facade uses to turn a LocalException into a SimpleMsg, show an error text
 * and report timings for named methods.
 */
package com.dorsavex.m.app.client.facade.bridge;

import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.facade.SimpleMsg;

/**
 * Facade callback
 */
public interface FacadeCallback {
    SimpleMsg toSimpleMsg(LocalException exception);
    void showError(String message);
    void reportTime(String methodNames, long costTime);
}
