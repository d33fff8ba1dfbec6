/*
 * Forwards the X5 web view's client-extension hooks to a WebViewCallbackClient, adding one
 * behavior: it coordinates touch interception with the nearest horizontally scrollable ancestor.
 * On ACTION_DOWN it asks that ancestor not to intercept, so the page receives horizontal drags
 * first. When the page reports a horizontal clamp, interception is allowed again so the ancestor
 * can take over the gesture. The ancestor is looked up lazily and cached.
 */
package com.dorsavex.lib.browser.modules.x5web.c

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.sdk.WebViewCallbackClient
import com.dorsavex.lib.browser.modules.x5web.widgets.YitWebView
import com.milania.utils.Logger

class NestedWebViewClientExtension(
    private val callbackClient: WebViewCallbackClient,
    private val webView: YitWebView
) : ProxyWebViewClientExtension() {

    /**
     * This is cached after the first successful lookup. While it is null, each later call searches
     * again.
     */
    private var scrollableParentView: ViewGroup? = null

    private fun dumpMessage(message: String) {
        Logger.info(TAG, "dumpMessage message=$message")
    }

    override fun computeScroll(webView: View?) {
        callbackClient.computeScroll(webView)
    }

    /**
     * Dispatch and interception pass through unchanged. Only onTouchEvent and onOverScrolled add
     * logic.
     */
    override fun dispatchTouchEvent(event: MotionEvent?, webView: View?): Boolean {
        return callbackClient.dispatchTouchEvent(event, webView)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?, webView: View?): Boolean {
        return callbackClient.onInterceptTouchEvent(event, webView)
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
        webView: View?
    ) {
        dumpMessage("onOverScrolled scrollX=$scrollX;scrollY=$scrollY;clampedX=$clampedX;clampedY=$clampedY")
        // clampedX means the page hit its horizontal scroll limit, so the ancestor may now
        // intercept.
        if (clampedX) {
            setInterceptDisallowed(false)
        }
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, webView)
    }

    override fun onReceivedViewSource(view: String?) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, webView: View?) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, webView)
    }

    override fun onTouchEvent(event: MotionEvent?, webView: View?): Boolean {
        dumpMessage("onTouchEvent event.action:${event?.action}")
        // Only ACTION_DOWN changes interception, so moves and ups are only forwarded.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            setInterceptDisallowed(true)
        }
        return callbackClient.onTouchEvent(event, webView)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
        webView: View?
    ): Boolean {
        return callbackClient.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent,
            webView
        )
    }

    /**
     * requestDisallowInterceptTouchEvent on a ViewGroup also passes up to that group's own
     * parents.
     */
    private fun setInterceptDisallowed(disallowed: Boolean) {
        if (scrollableParentView == null) {
            scrollableParentView = findScrollableParent(webView, 10)
        }
        scrollableParentView?.requestDisallowInterceptTouchEvent(disallowed)
    }

    /**
     * Checks at most 11 ancestors, as retry counts from 10 down to 0, and returns the first one
     * that can scroll horizontally. The search stops early at a parent that is not a ViewGroup.
     */
    private fun findScrollableParent(view: View, retry: Int): ViewGroup? {
        if (retry < 0) return null
        val parent = view.parent
        if (parent is ViewGroup) {
            return if (isHorizontallyScrollable(parent)) parent else findScrollableParent(
                parent,
                retry - 1
            )
        }
        return null
    }

    private fun isHorizontallyScrollable(view: View): Boolean {
        // Only the sign of the argument matters, right for 100 and left for -100. A pager on its
        // first page still matches because it can scroll right.
        return view.canScrollHorizontally(100) || view.canScrollHorizontally(-100)
    }

    /**
     * The invalidate hook does nothing and is not forwarded to callbackClient.
     */
    override fun invalidate() {
    }

    companion object {
        private const val TAG = "NestedWebViewClientExtension"
    }
}
