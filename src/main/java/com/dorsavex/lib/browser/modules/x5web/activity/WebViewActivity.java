/*
 * Hosts a web page for a navigator URL. onCreate either shows a native message for one fixed page
 * address, or sets up the web view's client, a chrome client that follows the page title and an
 * optional web name, then loads the URL. Back, from the system or from goBack, steps back through
 * the page history before closing, and onDestroy releases the web view.
 */
package com.dorsavex.lib.browser.modules.x5web.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dorsavex.lib.browser.modules.x5web.R;
import com.dorsavex.lib.browser.modules.x5web.c.YitWebClient;
import com.dorsavex.lib.browser.modules.x5web.widgets.WebTitleBarView;
import com.dorsavex.lib.browser.modules.x5web.widgets.YitWebView;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.Map;

/**
 * The web container: every web page that no native screen maps opens here. It loads the URL it
 * was opened by (with its parameters), joins the page to the JS bridge through its client, shows
 * the page's title in its title bar, and Back goes back in the page's history before it closes.
 */
public class WebViewActivity extends BaseActivity {
    private YitWebView webView;
    private WebTitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleBar = findViewById(R.id.wgt_titlebar);
        webView = findViewById(R.id.wv_web_content);
        String url = getNavigatorPath();
        // The app-only message page is never loaded. Its title, message and top icon come from the
        // intent extras, and the early return leaves the web view without clients.
        if (url.startsWith("https://h5app.example/apponly_msg.html")) {
            titleBar.setTitleText(getIntent().getStringExtra("title"));
            TextView messageView = findViewById(R.id.tv_web_msg);
            messageView.setText(getIntent().getStringExtra("message"));
            // The icon extra is a number used as a drawable resource id shown above the message.
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, StringUtils.toInt(getIntent().getStringExtra("icon")), 0, 0);
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> params = Navigator.getParams(url);
        // Only a non-null web_name parameter sets the web view's name, turned into a string
        // whatever its type.
        if (params != null && params.get("web_name") != null) {
            webView.setWebName(String.valueOf(params.get("web_name")));
        }
        // Clients are set before loadUrl so the first page already goes through them.
        webView.setWebViewClient(new YitWebClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitleText(title);
            }
        });
        webView.loadUrl(url);
    }

    public YitWebView getWebView() {
        return webView;
    }

    /**
     * Dark status-bar text (for a light bar) or light text.
     */
    public void setStatusBarDarkFont(boolean dark) {
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /**
     * Back in the page's history; with none left the screen closes.
     *
     * @param fromPage whether the page asked for it (yit_goback)
     */
    public void goBack(boolean fromPage) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack(false);
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
