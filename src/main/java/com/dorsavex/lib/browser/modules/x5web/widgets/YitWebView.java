/*
 * Sets up every instance the same way at construction. A WebViewCallbackDelegate is installed as
 * the callback client and is reused for the nested client extension when X5's extension is
 * present. WebUtil then applies the shared settings. The view also keeps the context it was built
 * with and an optional name.
 */
package com.dorsavex.lib.browser.modules.x5web.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.dorsavex.lib.browser.modules.x5web.c.NestedWebViewClientExtension;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.dorsavex.lib.browser.modules.x5web.c.WebViewCallbackDelegate;

/**
 * The app's web view: X5's web view (the system one while X5's core is not loaded) with the app's
 * settings, its scroll and touch hooks handed back to the view, and a name that links can target
 * (their web_name parameter).
 */
public class YitWebView extends WebView {
    private final Context originalContext;
    /**
     * Null until setWebName is called.
     */
    private String webName;

    public YitWebView(Context context) {
        this(context, null);
    }

    public YitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalContext = context;
        // One delegate serves both the callback client and the extension, so both sets of hooks
        // report to the same object.
        WebViewCallbackDelegate callbackClient = new WebViewCallbackDelegate(this);
        setWebViewCallbackClient(callbackClient);
        // The client extension only exists with X5's core.
        if (getX5WebViewExtension() != null) {
            setWebViewClientExtension(new NestedWebViewClientExtension(callbackClient, this));
        }
        WebUtil.configureSettings(context, getSettings());
    }

    /**
     * The context the view was created with (its screen).
     */
    public Context getOriginalContext() {
        return originalContext;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }
}
