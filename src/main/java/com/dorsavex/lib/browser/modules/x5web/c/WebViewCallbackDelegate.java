/*
 * Passes each X5 WebViewCallbackClient hook back to the matching super_ method on YitWebView, so
 * scrolling and touch handling fall through to the base behavior. The View argument of every hook
 * is ignored, and invalidate does nothing.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.dorsavex.lib.browser.modules.x5web.widgets.YitWebView;

public class WebViewCallbackDelegate implements WebViewCallbackClient {
    private YitWebView webView;

    public WebViewCallbackDelegate(YitWebView webView) {
        this.webView = webView;
    }

    @Override
    public void computeScroll(View view) {
        this.webView.super_computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        // Each boolean hook returns the result of the YitWebView super call unchanged.
        return this.webView.super_dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        return this.webView.super_onInterceptTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        this.webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        this.webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev, View view) {
        return this.webView.super_onTouchEvent(ev);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return this.webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void invalidate() {
    }
}
