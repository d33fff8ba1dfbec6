/*
 * Checks dispatch through the web container's JS bridge, with WebPageTest playing the page. call()
 * queues a message for a named handler, and answer() reads back only the reply addressed to that
 * call's callback id. Every test first opens the same topic page, so the bridge is in place before
 * any message is sent.
 */
package com.dorsavex.lib.browser.modules.x5web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import a.Creator_$$_786272639;

import com.milania.common.callback.BridgeEventSender;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bridge between a page and the app: a message reaches its handler by name, the answer goes
 * back by the callback the page named; the container's own handlers drive its title bar and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeDispatchTest extends WebPageTest {

    @Before
    public void openPage() {
        open("https://h5app.shop.example/topic/9.html");
    }

    @Test
    public void aMessageReachesItsHandlerAndTheAnswerGoesBackByTheNamedCallback() throws Exception {
        // Asks for two fields, and only those two come back.
        call("yit_appinfo", "{\"params\":[\"isapp\",\"platform\"]}");
        JSONObject info = new JSONObject(answer());
        assertEquals(1, info.getInt("isapp"));
        assertEquals(2, info.length());
    }

    @Test
    public void theModulesCreatorHandsOutABridgeForAScreen() throws Exception {
        // The creator hands out a BridgeEventSender for the open page, and sending through it
        // reaches the yit_appinfo handler too.
        BridgeEventSender bridge = new Creator_$$_786272639().interception(BridgeEventSender.class, page);
        String[] answer = new String[1];
        bridge.sendEvent(page, "yit_appinfo", "{\"params\":[\"isapp\"]}", result -> answer[0] = (String) result);
        // The answer is there right after sendEvent returns, without idling the looper, and it
        // holds only the field asked for.
        assertEquals("{\"isapp\":1}", answer[0]);
    }

    @Test
    public void unknownHandlersAndMalformedQueuesGetNoAnswerAndAFailingHandlerAnswersError() throws Exception {
        call("yit_no_such_handler", "{}");
        assertNull(answer());
        // Neither an unknown handler name nor a queue that isn't JSON gets any answer.
        fetch("not a queue");
        assertNull(answer());
        // yit_show_userprofile_callback reads its isdelay field and throws without it.
        call("yit_show_userprofile_callback", "{}");
        assertEquals("error", answer());
    }

    @Test
    public void theNavigationBarCallbackSetsTheTitleAndTheConfirmButton() {
        // With reloadStyle "true" and rightbtn showconfirm, the handler sets the title and shows
        // the confirm button labelled 完成.
        call("yit_navgationbar_callback", "{\"reloadStyle\":\"true\",\"title\":\"My orders\",\"rightbtn\":\"showconfirm\"}");
        assertEquals("My orders", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        TextView confirm = page.findViewById(R.id.wgt_right);
        assertEquals("完成", confirm.getText().toString());
        assertTrue(confirm.isShown());
    }

    @Test
    public void textWithQuotesAndPlusSignsReachesTheHandlerUnchanged() {
        // The title holds escaped quotes and a plus sign, which must survive the quoted queue and
        // the app's decoding intact.
        call("yit_navgationbar_callback", "{\"reloadStyle\":\"true\",\"title\":\"\\\"A+B\\\" cups\"}");
        assertEquals("\"A+B\" cups", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void goBackWalksThePageHistoryAndCloseFinishes() {
        web.pushEntryToHistory("https://h5app.shop.example/topic/9.html");
        web.pushEntryToHistory("https://h5app.shop.example/topic/10.html");
        call("yit_goback", "{}");
        // With history behind it, yit_goback makes exactly one goBack on the web view, and
        // yit_close then finishes the activity.
        assertEquals(1, web.getGoBackInvocations());
        call("yit_close", "{}");
        assertTrue(page.isFinishing());
    }
}
