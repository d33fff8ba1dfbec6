/*
 * Calls AuctionNotifier's enable and cancel for activity 301 and sku 4001 against answers for the
 * add-or-cancel method. It then reads the sent request, the toast and the states the callback
 * received. Each result reaches the test through both a gateway call and a toast, so the wait
 * needs both. With notifications disabled on the NotificationManager shadow, no request goes out.
 */
package com.dorsavex.auction.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lot reminders set and cancelled through the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionNotifierTest extends FromProgramStart {

    /**
     * Collects every boolean the notifier reports to its callback; it stays empty when the gateway
     * refuses.
     */
    private final List<Boolean> states = new ArrayList<>();
    private Application app;

    @Before
    public void signedInWithNotificationsOn() {
        signIn(8, "user-token");
        app = RuntimeEnvironment.getApplication();
        // Enabled by default here; the last test turns it off again.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    private void awaitCall(String method, int count) {
        // The toast follows the gateway answer, so counting calls alone could read a toast before
        // it exists.
        Waiting.until(() -> calls(method).size() >= count && ShadowToast.getLatestToast() != null);
    }

    /** The text of the app's toast, which shows its own layout. */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void reminderIsSetAndTheAnswerShown() throws Exception {
        gateway.answer("auctionClient.addOrCancelNotify", "{\"success\":true,\"notifyDesc\":\"开拍前提醒你\"}");

        new AuctionNotifier().enableNotify(app, new AuctionNotifier.AuctionNotificationVM(301, 4001), states::add);
        awaitCall("auctionClient.addOrCancelNotify", 1);

        String request = calls("auctionClient.addOrCancelNotify").get(0).params.get("request");
        assertTrue(request, request.contains("\"amActivityId\":301") && request.contains("\"skuId\":4001")
                && request.contains("\"addNotify\":true"));
        assertEquals("开拍前提醒你", toastText());
        // One true, from the success answer.
        assertEquals(List.of(true), states);
    }

    @Test
    public void cancelRefusedLeavesTheStateAlone() throws Exception {
        gateway.answer("auctionClient.addOrCancelNotify", "{\"success\":false}");

        new AuctionNotifier().cancelNotify(app, new AuctionNotifier.AuctionNotificationVM(301, 4001), states::add);
        awaitCall("auctionClient.addOrCancelNotify", 1);

        assertTrue(calls("auctionClient.addOrCancelNotify").get(0).params.get("request").contains("\"addNotify\":false"));
        // A refused answer carries no notifyDesc, so the toast shows the notifier's own text.
        assertEquals("设置未生效", toastText());
        assertTrue(states.isEmpty());
    }

    @Test
    public void withNotificationsOffNothingIsSent() throws Exception {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        new AuctionNotifier().enableNotify(app, new AuctionNotifier.AuctionNotificationVM(301, 4001), states::add);
        // The sleep gives any background request time to reach the gateway, and idling the main
        // looper runs anything posted back, so the empty check below is meaningful.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls("auctionClient.addOrCancelNotify").isEmpty());
    }
}
