/*
 * Builds the wallet row and the order entry row of the mine page inside a fresh host activity,
 * then checks what they display and which page a click opens. Values come from one of three
 * places: a user-center reply bound directly, badge counts passed in, or a pending-receipt
 * logistics call that the delivery row makes when a shipment is tapped. openedPath reads the
 * navigator path from the next activity the host started.
 */
package com.dorsavex.lib.modules.mine.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.order.view.MineOrderJumpView;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_UserCenterLogisticsInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_UserCenterResp;
import com.google.gson.JsonParser;
import com.milania.common.base.BaseActivity;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The wallet row and the order entries of the mine page.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageWidgetsTest extends FromProgramStart {
    public static class HostActivity extends BaseActivity {
    }

    private HostActivity host;

    /**
     * A new host is built for each test, so started intents and content views don't carry over
     * between tests.
     */
    @Before
    public void setUp() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The delivery sheet if it shows; the loading dialog may show beside it. */
    private static Dialog deliverySheet() {
        // Scans every dialog shown so far; only one that is still showing and holds the company
        // view counts, so a loading dialog or a dismissed sheet is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_deliver_company) != null) {
                return dialog;
            }
        }
        return null;
    }

    private String openedPath() {
        // getNextStartedActivity takes the intent off the queue, so each call reads the next
        // start, and null means nothing was started since.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("navigatorPath");
    }

    @Test
    public void walletShowsTheUserCenterAssetsAndOpensTheirPages() {
        signIn(42, "tk-7");
        MineWalletView wallet = new MineWalletView(host);
        host.setContentView(wallet);
        wallet.bindUserCenter(Api_NodeUSER_UserCenterResp.deserialize(JsonParser.parseString(
                "{\"couponInfo\":{\"number\":1200,\"descText\":\"新\"},\"yitCoinInfo\":{\"number\":1234,\"hasNew\":true},"
                        + "\"signInInfo\":{\"number\":56},\"myAuctionAccount\":{\"totalValidDeposit\":50000,"
                        + "\"myAccountUrl\":\"https://h5app.store.example/r/myDeposit\"}}").getAsJsonObject()));

        View coupon = wallet.findViewById(R.id.btnCoupon);
        // The 1200 coupons are shown capped as 999+.
        assertEquals("999+", text(coupon, R.id.tv_wallet_value));
        assertEquals("新", text(coupon, R.id.tv_wallet_desc));
        View coin = wallet.findViewById(R.id.btnYitCoin);
        // The coin number is in hundredths: 1234 shows as 12.34元, and hasNew makes the dot
        // visible.
        assertEquals("12.34元", text(coin, R.id.tv_wallet_value));
        assertEquals(View.VISIBLE, coin.findViewById(R.id.v_wallet_dot).getVisibility());
        assertEquals("56", text(wallet.findViewById(R.id.btnPoint), R.id.tv_wallet_value));
        View deposit = wallet.findViewById(R.id.btnMyDeposit);
        assertEquals(View.VISIBLE, deposit.getVisibility());
        // The deposit of 50000 is likewise divided by 100, giving 500元, with no decimals shown for
        // a whole amount.
        assertEquals("500元", text(deposit, R.id.tv_wallet_value));

        coupon.performClick();
        assertTrue(openedPath().contains("/r/myCardCoupon"));
        deposit.performClick();
        // The deposit entry opens the myAccountUrl from the reply rather than a fixed path.
        assertTrue(openedPath().startsWith("https://h5app.store.example/r/myDeposit"));
    }

    @Test
    public void loggedOutWalletShowsZeroesWithoutTheDeposit() {
        // Neither signed in nor bound, the view starts with zero values and the deposit entry
        // gone.
        MineWalletView wallet = new MineWalletView(host);

        assertEquals("0", text(wallet.findViewById(R.id.btnCoupon), R.id.tv_wallet_value));
        assertEquals("0元", text(wallet.findViewById(R.id.btnYitCoin), R.id.tv_wallet_value));
        assertEquals(View.GONE, wallet.findViewById(R.id.btnMyDeposit).getVisibility());
    }

    @Test
    public void orderEntriesShowTheirCountsAndOpenTheOrderList() {
        signIn(42, "tk-7");
        MineOrderJumpView orders = new MineOrderJumpView(host);
        host.setContentView(orders);

        // Counts 3, 0 and 120 go to the pay, send and receive badges, and the remaining arguments
        // drive the comment entry.
        orders.updateBadges(3, 0, 120, 2, 0, true);

        assertEquals("3", text(orders.findViewById(R.id.btnWaitPay), R.id.tv_order_jump_badge));
        // A zero count hides the badge instead of showing 0.
        assertEquals(View.GONE, orders.findViewById(R.id.btnWaitSend).findViewById(R.id.tv_order_jump_badge).getVisibility());
        // The count of 120 is capped to 99+.
        assertEquals("99+", text(orders.findViewById(R.id.btnWaitReceive), R.id.tv_order_jump_badge));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tvCommentTip).getVisibility());
        // The comment tip shows while the comment entry's title is hidden.
        assertEquals(View.GONE, orders.findViewById(R.id.btnWaitComment).findViewById(R.id.tv_order_jump_title).getVisibility());
        orders.findViewById(R.id.btnWaitPay).performClick();
        assertTrue(openedPath().startsWith("https://h5app.dorsavex.com/orderlist.html?type=waitPay"));
        orders.findViewById(R.id.rl_my_order).performClick();
        // The whole-row entry opens the list with no type query.
        assertEquals("https://h5app.dorsavex.com/orderlist.html", openedPath());
    }

    /**
     * The row is placed inside a FrameLayout, which is passed to showDeliveryFlipper as the page,
     * along with one shipment whose text the flipper shows.
     */
    private MineOrderJumpView deliveryRow() {
        MineOrderJumpView orders = new MineOrderJumpView(host);
        FrameLayout page = new FrameLayout(host);
        page.addView(orders);
        host.setContentView(page);
        Api_NodeUSER_UserCenterLogisticsInfo info = new Api_NodeUSER_UserCenterLogisticsInfo();
        info.logisticsState = "运输中";
        info.logisticsText = "已到上海";
        orders.showDeliveryFlipper(page, Collections.singletonList(info));
        return orders;
    }

    @Test
    public void tappingAShipmentOpensItsTrack() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("node_user.pendingReceiptLogistics", "{\"list\":[{\"logisticsCompany\":\"顺丰\",\"logisticsCode\":\"SF1\","
                + "\"logisticsState\":\"运输中\",\"itemLogistcisInfo\":[{\"context\":\"已到上海\",\"time\":\"10:00\"}]}]}");
        MineOrderJumpView orders = deliveryRow();
        ViewFlipper flipper = orders.findViewById(R.id.delivery_flipper);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.card_delivery).getVisibility());
        assertEquals("已到上海", text(flipper.getChildAt(0), R.id.tv_desc));

        flipper.getChildAt(0).performClick();
        // Waits for the sheet itself, since a loading dialog can be the latest dialog in the
        // meantime.
        Waiting.untilWithClock(() -> deliverySheet() != null);

        Dialog sheet = deliverySheet();
        // Company and logistics code are joined by one space, and each event line is the time, two
        // spaces, then its context.
        assertEquals("顺丰 SF1", ((TextView) sheet.findViewById(R.id.tv_deliver_company)).getText().toString());
        assertEquals("10:00  已到上海", ((TextView) ((ViewGroup) sheet.findViewById(R.id.ll_deliver_events)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aRefusedTrackShowsTheServersMessageAndNoSheet() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("node_user.pendingReceiptLogistics", 2001, "物流查询失败", "{}");
        MineOrderJumpView orders = deliveryRow();

        ((ViewFlipper) orders.findViewById(R.id.delivery_flipper)).getChildAt(0).performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);

        assertEquals("物流查询失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A refused call shows the server's message as a toast and opens no sheet.
        assertTrue(deliverySheet() == null);
    }
}
