/*
 * Single-method callback that receives an untyped result, which receivers must cast themselves.
 */
package com.milania.common.callback;

/**
 * 处理回调
 */
public interface ResultCallback {
    void onResult(Object object);
}
