/*
 * Base callback whose hooks all do nothing, so callers override only the events they need, such as
 * onSuccess or onFailed.
 */
package com.dorsavex.m.app.client.facade;

public abstract class FacadeCallback<T> {
    public void onStart() {
    }

    public void onCache(T t) {
    }

    public void onFinish() {
    }

    public void onSuccess(T t) {
    }

    public void onFailed(SimpleMsg simpleMsg) {
    }

    public void onResponse(T t) {
    }
}
