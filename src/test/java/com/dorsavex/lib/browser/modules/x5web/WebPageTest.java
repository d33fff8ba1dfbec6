/*
 * Gives the web tests a shared page and its shadow web view. open() must run first, because
 * call(), fetch() and answer() all work on the page and shadow it sets. A call number is kept
 * across calls, so each message gets its own callback id and answer() accepts only the reply to
 * the latest one. The remaining helpers read toasts and visible text after letting the main looper
 * run.
 */
package com.dorsavex.lib.browser.modules.x5web;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Opens web pages in the web container as the program does (a route from one of its screens) and
 * plays the page's side of the JS bridge: JS doesn't run here, so a call is queued as the bridge
 * script queues it, the app is told to fetch the queue, and the queue is handed to the app's
 * fetch as the script's answer. The app's answers are read from the script it sends to the page.
 */
public abstract class WebPageTest extends FromProgramStart {
    protected WebViewActivity page;
    protected ShadowWebView web;
    /**
     * Counts the messages sent by call(); cb_ followed by this count is the id of the latest
     * message, the only one answer() matches.
     */
    private int calls;

    protected WebViewActivity open(String url) {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Navigator.newRequest(url).navigate(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Kept so the tests can read history, loaded URLs and the evaluated scripts, and reach the
        // clients the app set on the web view.
        web = shadowOf((WebView) page.getWebView().getView());
        // The page has loaded, as the web view reports it: the bridge script goes in.
        WebView view = (WebView) page.getWebView().getView();
        // Started comes before finished, in the order a real load reports them.
        web.getWebViewClient().onPageStarted(view, url, null);
        web.getWebViewClient().onPageFinished(view, url);
        return page;
    }

    /** The page's script calling handler with data (a JSON value, as the page passes it). */
    protected void call(String handler, String data) {
        // Sends one message in a JSON array, with data inserted as raw JSON, so data must be a
        // valid JSON value. For example, a third call("yit_close", "{}") sends
        // [{"handlerName":"yit_close","callbackId":"cb_3","data":{}}].
        fetch("[{\"handlerName\":\"" + handler + "\",\"callbackId\":\"cb_" + (++calls) + "\",\"data\":" + data + "}]");
    }

    /** The page's message queue, handed to the app as the bridge script does. */
    protected void fetch(String queue) {
        // The queue URL makes the app evaluate a script that asks the page for its queue, and the
        // shadow keeps that script's callback.
        web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.getWebView().getView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__");
        // evaluateJavascript hands back a JSON-encoded string, so the queue is quoted before it
        // goes to the callback.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(queue));
        // Runs the handler work posted to the main looper, so a reply is already evaluated when
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer to the last call, as the app handed it to the page's script; null without one. */
    protected String answer() throws Exception {
        String js = web.getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromObjC('";
        // No script at all, or any other last script, means no answer was sent.
        if (js == null || !js.startsWith(prefix)) {
            return null;
        }
        StringBuilder json = new StringBuilder();
        // Cuts off the prefix and the closing quote, parenthesis and semicolon, which leaves the
        // escaped JSON.
        String quoted = js.substring(prefix.length(), js.length() - "');".length());
        for (int i = 0; i < quoted.length(); i++) {
            char c = quoted.charAt(i);
            // A backslash escapes the character after it: the loop keeps that character and drops
            // the backslash, so \' becomes ' and \\ becomes \.
            json.append(c == '\\' ? quoted.charAt(++i) : c);
        }
        JSONObject message = new JSONObject(json.toString());
        // A reply to an earlier call, or a message without responseId, counts as no answer.
        // responseData is returned as its string form, so an object comes back as its JSON text.
        return message.optString("responseId").equals("cb_" + calls) ? String.valueOf(message.opt("responseData")) : null;
    }

    /** The text of the latest toast (the app's toasts carry their own view); null without one. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without its own TextView falls back to the text Robolectric recorded for it.
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether a text view under root shows text. */
    protected static boolean shows(View root, String text) {
        // A matching text view counts only if isShown() is true, so it and all of its parents must
        // be visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
