/*
 * Robolectric tests for the shop and pack coupon adapters. Holders are created and bound by hand
 * against a RecyclerView parent, and their text views are read back. Tapping a claim action posts
 * a CouponEvent on the default EventBus. The test registers itself around each test, and
 * onCouponEvent records "event code" pairs into claimed. The coupon helper fills a product card
 * and its nested card info, and the amounts shown divide the stored amount by 100 for cash coupons
 * and by 10 for discount coupons.
 */
package com.milania.common.widgets.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_COUPON_CardInfoResponse;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ProductCardInfoResponse;
import com.milania.common.R;
import com.milania.common.adapter.holder.RecyclerHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponAdaptersTest {
    private AppCompatActivity activity;
    private RecyclerView parent;
    /**
     * JUnit 4 creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> claimed = new ArrayList<>();

    /**
     * EventBus delivers on the posting thread by default, so claimed is filled during performClick
     * itself.
     */
    @Subscribe
    public void onCouponEvent(CouponEvent event) {
        claimed.add(event.getEvent() + " " + event.getCouponCode());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The test is unregistered in tearDown; otherwise the default bus would keep earlier test
        // instances, and they would record events too.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The marks varargs become cardMarkList, and every coupon gets userReceiveLimit set to true.
     */
    private static Api_COUPON_ProductCardInfoResponse coupon(String code, int amount, boolean runOut, boolean received, String... marks) {
        Api_COUPON_ProductCardInfoResponse coupon = new Api_COUPON_ProductCardInfoResponse();
        coupon.cardInfoResponse = new Api_COUPON_CardInfoResponse();
        coupon.cardInfoResponse.cardCode = code;
        coupon.cardInfoResponse.cardName = "店铺券 " + code;
        coupon.cardInfoResponse.cardAmount = amount;
        coupon.cardInfoResponse.cardMarkList = Arrays.asList(marks);
        coupon.runOut = runOut;
        coupon.received = received;
        coupon.userReceiveLimit = true;
        return coupon;
    }

    private static String text(RecyclerHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void shopCouponsShowTheirStateAndClaimOnTap() {
        // The null entry is dropped, which leaves three items; position 1 is then C2 and position
        // 2 is C3.
        CouponShopAdapter adapter = new CouponShopAdapter(activity, Arrays.asList(
                coupon("C1", 1050, false, false), null, coupon("C2", 2000, false, true), coupon("C3", 500, true, false)));
        assertEquals(3, adapter.getItemCount());

        RecyclerHolder open = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(open, 0);
        // 1050 / 100 shows as 10.5, with no trailing zero.
        assertEquals("¥ 10.5", text(open, R.id.tv_coupon_shop_price));
        assertEquals("店铺券 C1", text(open, R.id.tv_coupon_shop_title));
        assertEquals("立即领取", text(open, R.id.tv_coupon_shop_action));
        open.getView(R.id.tv_coupon_shop_action).performClick();
        // The event value comes first, then the coupon code.
        assertEquals(List.of("100 C1"), claimed);

        RecyclerHolder received = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(received, 1);
        // A coupon already received offers its usable products instead, and the action is marked
        // selected.
        assertEquals("可用商品", text(received, R.id.tv_coupon_shop_action));
        assertTrue(received.getView(R.id.tv_coupon_shop_action).isSelected());

        // The same holder is rebound to the run-out C3; the click then records nothing, so
        // rebinding does not leave C1's claim handler active.
        adapter.onBindViewHolder(open, 2);
        assertEquals(View.GONE, open.getView(R.id.tv_coupon_shop_action).getVisibility());
        open.getView(R.id.tv_coupon_shop_action).performClick();
        assertEquals(1, claimed.size());
    }

    @Test
    public void packRowListsEveryCouponWithItsLabel() {
        // With the discount mode set, 85 shows as 8.5折, and the first mark, VIP, gives the label.
        Api_COUPON_ProductCardInfoResponse discount = coupon("P1", 85, false, false, "VIP", "APP");
        discount.cardInfoResponse.referentialMode = "DISCOUNT_COUPONS";
        CouponPackAdapter adapter = new CouponPackAdapter(activity, Arrays.asList(
                discount, coupon("P2", 3000, true, false, "NEW_USER")));
        // Both coupons fold into a single row that holds a nested RecyclerView.
        assertEquals(1, adapter.getItemCount());

        RecyclerHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        RecyclerView list = (RecyclerView) row.getItemView();
        RecyclerView.Adapter<RecyclerHolder> items = (RecyclerView.Adapter<RecyclerHolder>) list.getAdapter();
        assertEquals(2, items.getItemCount());

        RecyclerHolder vip = items.onCreateViewHolder(list, 0);
        items.onBindViewHolder(vip, 0);
        assertEquals("8.5折", text(vip, R.id.tv_coupon_price));
        assertEquals("VIP专享", text(vip, R.id.tv_coupon_label));
        assertEquals(View.VISIBLE, vip.getView(R.id.iv_coupon_label).getVisibility());
        vip.getItemView().performClick();
        assertEquals(List.of("100 P1"), claimed);

        RecyclerHolder runOut = items.onCreateViewHolder(list, 0);
        items.onBindViewHolder(runOut, 1);
        // A cash coupon with 3000 shows as ¥ 30, and the NEW_USER mark maps to 新人专享.
        assertEquals("¥ 30", text(runOut, R.id.tv_coupon_price));
        assertEquals("新人专享", text(runOut, R.id.tv_coupon_label));
        // A run-out coupon gets no click listener at all, so tapping it cannot claim.
        assertFalse(runOut.getItemView().hasOnClickListeners());
    }
}
