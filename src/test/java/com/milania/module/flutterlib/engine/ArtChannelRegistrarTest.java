/*
 * Robolectric tests for the art channel's two methods, called through FlutterPagesTest's dart
 * helper after openTestHome has put a Flutter page up. alert_art_partner starts PartnerActivity
 * with the requested position. alert_backend_messages picks a tip from a list of message maps and
 * shows it in a popup once the main looper runs.
 */
package com.milania.module.flutterlib.engine;

import static com.milania.module.flutterlib.FlutterPagesTest.dart;
import static com.milania.module.flutterlib.FlutterPagesTest.map;
import static com.milania.module.flutterlib.FlutterPagesTest.openTestHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.R;
import com.milania.common.widgets.sheet.PartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The art channel: the partner popup and the backend message tips that the Dart side asks for. */
@RunWith(RobolectricTestRunner.class)
public class ArtChannelRegistrarTest extends FromProgramStart {
    /**
     * Every test in this file calls this channel name.
     */
    private static final String CHANNEL = "yitaction://flutter/yit_art";

    @Test
    public void partnerCallOpensThePartnerPopupForThePosition() {
        openTestHome();
        Application app = RuntimeEnvironment.getApplication();

        dart(CHANNEL, "alert_art_partner", map("requestPosition", "mine"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PartnerActivity.class.getName(), intent.getComponent().getClassName());
        PartnerActivity partner = Robolectric.buildActivity(PartnerActivity.class, intent).setup().get();
        // The position from the call reaches the activity unchanged.
        assertEquals("mine", partner.requestPosition);
        partner.findViewById(R.id.iv_partner_close).performClick();
        assertTrue(partner.isFinishing());
    }

    @Test
    public void backendMessagesShowTheTipOfAnArtOrServiceMessageOnly() {
        openTestHome();
        Application app = RuntimeEnvironment.getApplication();
        // The ORDER message is listed second, and the tip shows the art message's text, not it.
        ArrayList<Object> messages = new ArrayList<>(Arrays.asList(
                map("service", "art", "type", "callcenterim_message", "content", "{\"text\":\"您有一条新消息\",\"notificationId\":\"n2\"}"),
                map("service", "ORDER", "type", "callcenterim_message", "content", "{\"text\":\"订单已发货\",\"notificationId\":\"n1\"}")));

        dart(CHANNEL, "alert_backend_messages", map("backendMessages", messages));
        // The popup appears only after the queued main-thread task runs.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertEquals("您有一条新消息", ((TextView) tip.getContentView().findViewById(R.id.tv_im_tip_content)).getText().toString());
    }

    @Test
    public void backendMessagesOfAnotherShapeShowNothing() {
        openTestHome();
        Application app = RuntimeEnvironment.getApplication();

        // backendMessages is not a list, so no popup is shown.
        dart(CHANNEL, "alert_backend_messages", map("backendMessages", "not a list"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getLatestPopupWindow());
    }
}
