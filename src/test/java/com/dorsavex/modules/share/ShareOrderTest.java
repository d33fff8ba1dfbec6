/*
 * Drives the order share page from MineRouter's route through its product list, pick counters and
 * bottom share button, with gateway answers stubbed per test and each outgoing call checked
 * afterwards. openShareOrder signs in, follows the recorded intent into a real ShareOrderActivity,
 * and waits until the order query was sent and its outcome is on screen. list and row lay out the
 * RecyclerView so its children exist before they are read or clicked. Each test stubs every
 * gateway method it needs before opening the page, because the product load starts during setup.
 */
package com.dorsavex.modules.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.MineRouter;
import com.dorsavex.modules.share.activity.ShareActivity;
import com.dorsavex.modules.share.activity.ShareOrderActivity;
import com.dorsavex.modules.share.databinding.ActivityShareOrderBinding;
import com.dorsavex.modules.share.databinding.ItemShareOrderBinding;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The share-order page, opened as the order screens open it: the order's products from the
 * gateway, picked and shared through the share panel, and posted as moments when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareOrderTest extends FromProgramStart {
    /**
     * Two products, but only sku 12 has a skuRelationshipInfos entry (activityId 7); the moment
     * test relies on this to see which product's activity goes out.
     */
    private static final String ORDER = "{\"productInfoList\":["
            + "{\"id\":11,\"spu\":{\"id\":101,\"originalName\":\"山水图\",\"secondTitle\":\"68x68cm\"}},"
            + "{\"id\":12,\"spu\":{\"id\":102,\"originalName\":\"青瓷瓶\"}}],"
            + "\"skuRelationshipInfos\":[{\"skuId\":12,\"activityId\":7}]}";
    /**
     * A single QQ channel, so child 0 of the share panel's list in the moment test is that
     * channel.
     */
    private static final String PAGE_CONFIG = "{\"pageId\":\"multi_share\",\"shareInfo\":{\"channelList\":["
            + "{\"channel\":\"QQ\",\"title\":\"我的好物\",\"linkUrl\":\"https://h5app.shop.example/s/B2\"}]}}";

    /**
     * Returns the latest toast's text by casting its view to a TextView, or null when no toast has
     * been shown.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The page as MineRouter opens it for order A100, once its products are in. */
    private ShareOrderActivity openShareOrder() throws InterruptedException {
        // Sign-in comes before the route is followed, since the product load starts as soon as the
        // page is set up.
        signIn(9, "tk9");
        MineRouter.openShareOrder("A100");
        // The route only records a started intent on the application; building the activity from
        // that intent is what actually opens the page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShareOrderActivity page = Robolectric.buildActivity(ShareOrderActivity.class, next).setup().get();
        // The first wait proves the load was sent. The second waits for its outcome: the loading
        // overlay gone on success, or the loading view's second child (the message) visible on
        // failure, so the error test can use the same helper.
        Waiting.until(() -> !calls("orders.queryOrderSpuV2").isEmpty());
        Waiting.until(() -> page.findViewById(R.id.cl_loading).getVisibility() == View.GONE
                || binding(page).loadingView.getChildAt(1).getVisibility() == View.VISIBLE);
        return page;
    }

    private static ActivityShareOrderBinding binding(ShareOrderActivity page) {
        // The binding is read from the first child of the content frame, which is the layout the
        // activity inflated.
        return DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static RecyclerView list(ShareOrderActivity page) {
        RecyclerView rv = page.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its child views;
        // without it getChildAt returns null. Every call lays the list out again, so rows reflect
        // the latest clicks.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static ItemShareOrderBinding row(ShareOrderActivity page, int index) {
        // index counts laid-out children, which matches adapter position only while every row fits
        // on screen, as the two rows here do.
        return DataBindingUtil.getBinding(list(page).getChildAt(index));
    }

    @Test
    public void theOrdersProductsShowAndThePickedOnesGoToTheSharePanel() throws Exception {
        gateway.answer("orders.queryOrderSpuV2", ORDER);
        gateway.answer("socialCustomerShareMoment.canShareMoment", "{\"value\":false}");
        gateway.answer("share.batchImageSharing", "{}");
        gateway.answer("share.getPageConfig", PAGE_CONFIG);
        ShareOrderActivity page = openShareOrder();

        assertEquals("A100", calls("orders.queryOrderSpuV2").get(0).params.get("orderNumber"));
        assertEquals(2, list(page).getAdapter().getItemCount());
        assertEquals("山水图", row(page, 0).tvProductName.getText().toString());
        assertEquals("68x68cm", row(page, 0).tvSkuDesc.getText().toString());

        // Row 1 is picked before row 0, and the counters show pick order: row 0 then reads "2" and
        // row 1 reads "1".
        list(page).getChildAt(1).performClick();
        list(page).getChildAt(0).performClick();
        // Idling the main looper lets the click-driven rebinding run before the counters are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", row(page, 0).tvCount.getText().toString());
        assertEquals("1", row(page, 1).tvCount.getText().toString());

        page.findViewById(R.id.tv_bottom).performClick();
        Waiting.until(() -> !calls("share.getPageConfig").isEmpty());
        Waiting.until(() -> shadowOf(page).peekNextStartedActivity() != null);

        String images = calls("share.batchImageSharing").get(0).params.get("productList");
        // Product 12 precedes 11 in the sent productList, so images follow pick order rather than
        // list order.
        assertTrue(images, images.indexOf("\"id\":12") < images.indexOf("\"id\":11"));
        // The page-config request carries a fixed multi-share url, not one taken from the order.
        assertEquals("https://h5app.dorsavex.com/apponly_multi_share.html", calls("share.getPageConfig").get(0).params.get("url"));
        assertEquals(ShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // With canShareMoment answering false, the moment toggle stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.itv_select_share_moment).getVisibility());
    }

    @Test
    public void aProductSharedWithMomentTickedBecomesAMomentOfItsActivity() throws Exception {
        // Installing a fake QQ package lets the QQ channel share go through instead of reporting a
        // missing app.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        gateway.answer("orders.queryOrderSpuV2", ORDER);
        gateway.answer("socialCustomerShareMoment.canShareMoment", "{\"value\":true}");
        gateway.answer("share.batchImageSharing", "{}");
        gateway.answer("share.getPageConfig", PAGE_CONFIG);
        gateway.answer("socialCustomerShareMoment.batchShareMoment", "{\"value\":[1]}");
        ShareOrderActivity page = openShareOrder();
        // The toggle shows only after canShareMoment answers true; that request lists both spu
        // ids, and spaces are stripped so the list's formatting does not matter.
        Waiting.until(() -> page.findViewById(R.id.itv_select_share_moment).getVisibility() == View.VISIBLE);
        assertEquals("[101,102]", calls("socialCustomerShareMoment.canShareMoment").get(0).params.get("productIds").replace(" ", ""));

        // Moment is ticked and then only row 1 (sku 12) is picked.
        page.findViewById(R.id.itv_select_share_moment).performClick();
        list(page).getChildAt(1).performClick();
        page.findViewById(R.id.tv_bottom).performClick();
        Waiting.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The share panel is built from the page's recorded intent and idled so that
        // share_fragment is attached before its list is read.
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView channels = panel.getSupportFragmentManager().findFragmentByTag("share_fragment").requireView().findViewById(R.id.rv_share_items);
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 400);
        // Tapping the only channel shares and, with moment ticked, posts the moment; the test
        // waits for its success toast.
        channels.getChildAt(0).performClick();
        Waiting.until(() -> "已同步到我的动态".equals(toast()));

        String moments = calls("socialCustomerShareMoment.batchShareMoment").get(0).params.get("momentList");
        // The moment carries sku 12's spu 102 and activityId 7 from skuRelationshipInfos; sku 11
        // was never picked, so it is absent.
        assertTrue(moments, moments.contains("\"skuId\":12") && moments.contains("\"spuId\":102") && moments.contains("\"activityId\":7"));
        assertTrue(moments, !moments.contains("\"skuId\":11"));
    }

    @Test
    public void sharingWithNothingPickedSaysSoAndSendsNothing() throws Exception {
        gateway.answer("orders.queryOrderSpuV2", ORDER);
        ShareOrderActivity page = openShareOrder();

        // With nothing picked, pressing share only shows a toast, and no image-sharing call is
        // made.
        page.findViewById(R.id.tv_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择要分享的商品", toast());
        assertTrue(calls("share.batchImageSharing").isEmpty());
    }

    @Test
    public void aFailedLoadShowsTheGatewaysMessageAndATapRetries() throws Exception {
        // The order query fails with code 3001 and a message, which the loading view's second
        // child displays.
        gateway.answer("orders.queryOrderSpuV2", 3001, "订单不存在", "{}");
        ShareOrderActivity page = openShareOrder();
        TextView message = (TextView) binding(page).loadingView.getChildAt(1);
        assertEquals("订单不存在", message.getText().toString());

        gateway.answer("orders.queryOrderSpuV2", ORDER);
        // The answer is swapped before the tap on the message, so the retried query succeeds and
        // two queries are recorded in total.
        message.performClick();
        Waiting.until(() -> page.findViewById(R.id.cl_loading).getVisibility() == View.GONE);
        assertEquals(2, calls("orders.queryOrderSpuV2").size());
        assertEquals(2, list(page).getAdapter().getItemCount());
    }
}
