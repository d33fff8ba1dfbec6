/*
 * Generic hook set for request code. T is the type handed to onSuccess, and a failure arrives as a
 * SimpleMsg instead.
 */
package com.dorsavex.m.app.client.facade;

/**
 * Receives the outcome of a request: onStart, then onSuccess or onFailed, then onEnd. Every hook
 * is a no-op, so subclasses override only the ones they need.
 */
public abstract class ApiCallback<T> {
    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailed(SimpleMsg msg) {
    }

    public void onEnd() {
    }
}
