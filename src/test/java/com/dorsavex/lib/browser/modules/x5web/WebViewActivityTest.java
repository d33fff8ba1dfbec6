/*
 * Checks how URLs reach the web container. A page URL loads in WebViewActivity, whose title bar
 * takes the page's title and whose Back walks the page history before finishing. A link the
 * navigator maps to a native screen opens that screen instead of loading, and a URL the navigator
 * rejects opens the container on a message page.
 */
package com.dorsavex.lib.browser.modules.x5web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends WebPageTest {

    @Test
    public void unmappedWebUrlLoadsInTheContainerAndBackWalksThePageHistory() {
        String url = "https://h5app.shop.example/topic/9.html?from=home";
        open(url);
        // The query string is kept: the web view loads the whole URL.
        assertEquals(url, web.getLastLoadedUrl());
        View titleBar = page.findViewById(R.id.wgt_titlebar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        // The title bar takes the title the page reports through the chrome client.
        web.getWebChromeClient().onReceivedTitle((WebView) page.getWebView().getView(), "Topic 9");
        assertEquals("Topic 9", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        web.pushEntryToHistory(url);
        web.pushEntryToHistory("https://h5app.shop.example/topic/10.html");
        // With two history entries, the first Back goes back in the page and leaves the activity
        // open.
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After that goBack there is no earlier entry, so the second Back finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkToANativeScreenOpensItAndAWebLinkStaysInThePage() {
        open("https://h5app.shop.example/topic/9.html");
        WebView view = (WebView) page.getWebView().getView();
        // true means the app took the link: the mall URL opens HomeActivity instead of loading.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://h5app.mall.example/"));
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // false leaves another topic page to the web view, and no activity is started.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://h5app.shop.example/topic/10.html"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aRejectedLinkOpensTheMessagePageWithItsTitleMessageAndIcon() {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A host the navigator doesn't accept still opens WebViewActivity, but with the
        // apponly_msg page as navigatorPath.
        Navigator.newRequest("https://elsewhere.example/page.html").navigate(from);
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("navigatorPath").startsWith("https://h5app.example/apponly_msg.html"));
        WebViewActivity msg = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("无法打开", ((TextView) msg.findViewById(R.id.tv_title)).getText().toString());
        TextView message = msg.findViewById(R.id.tv_web_msg);
        assertEquals("该链接为外部链接", message.getText().toString());
        assertTrue(message.isShown());
        // The empty icon is the message's top compound drawable, at index 1.
        assertEquals(com.milania.navigator.R.drawable.navigator_ic_empty,
                shadowOf(message.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
