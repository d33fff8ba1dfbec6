/*
 * Drives the product detail screen under Robolectric from the navigator route to the sheets it
 * starts. Each test first registers a getProductDetailV3 reply with the inherited gateway, then
 * calls open, then waits until some expected text is visible. Only after that does it click rows
 * and build whichever sheet the click started. The module ids in productsGroup decide which
 * sections appear and in what order; the detail fields fill them. Besides visible text, the tests
 * check the request parameters sent, ProductSelectCache, the favourite calls and ProductDetailsVM
 * across recreation.
 */
package com.dorsavex.modules.productinfo.detail.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.cache.ProductSelectCache;
import com.dorsavex.modules.productinfo.detail.fullgift.DoublePointSheetActivity;
import com.dorsavex.modules.productinfo.detail.fullgift.FullGiftV2SheetActivity;
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM;
import com.dorsavex.modules.productinfo.detailselect.activity.ProductDetailSelectActivity;
import com.dorsavex.modules.productinfo.widget.ProductNewWarmUpView;
import com.milania.common.widgets.video.YtVideoView;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest extends FromProgramStart {
    /**
     * Kept so a test can pause/resume or recreate the same activity; screen is its current
     * instance and is set only by open.
     */
    private ActivityController<ProductDetailsActivity> controller;
    private ProductDetailsActivity screen;

    private void open(int productId) {
        // Drops any cached detail for this product so a selection left by an earlier test cannot
        // show on the new screen.
        ProductSelectCache.INSTANCE.remove(productId);
        Application app = RuntimeEnvironment.getApplication();
        // The application is the navigation context, so the started intent lands on the
        // application's shadow, which is read on the next line.
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0])
                .withString("product_id", String.valueOf(productId)).navigate(app);
        // getNextStartedActivity consumes the intent, so each navigate must be matched by exactly
        // one read; setup then runs create, start and resume.
        controller = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    /** Product 42 with these modules on top and these fields in its detail. */
    private static void answer(String modules, String detail) {
        // Always product 42 with one detailsGroup module, an empty userInformation and a single
        // price of 9900. detail is spliced in after priceInformation, so it must begin with a
        // field, not with a comma.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{\"productsGroup\":[" + modules + "],\"detailsGroup\":[" + module(1) + "]},"
                + "\"userInformation\":{},\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"priceInformation\":{\"minPrice\":9900,\"maxPrice\":9900}," + detail + "}}");
    }

    private <T extends Activity> T sheet(Class<T> type, Activity from) {
        // Consumes the next intent started by from, so each sheet needs its own click before this
        // is called.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first search returning the first match in child order, or null. isShown requires the
     * view and all its ancestors to be visible, so text in a GONE row is not found. The whole text
     * must match exactly.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View shown(String text) {
        // Searches only the section container, so text outside it, such as tv_collect, is never
        // matched here.
        return withText(screen.findViewById(R.id.container), text);
    }

    /** Colour 青 (SKU 11) or 白 (SKU 12). */
    private static final String CUPS = "\"options\":[{\"name\":\"颜色\",\"values\":[{\"name\":\"青\",\"imageUrl\":\"\"},{\"name\":\"白\",\"imageUrl\":\"\"}]}],"
            + "\"skus\":[{\"skuId\":11,\"valueIndexes\":[0],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":3}},"
            + "{\"skuId\":12,\"valueIndexes\":[1],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":3}}]";

    private static String module(int id) {
        return "{\"moduleId\":" + id + "}";
    }

    /**
     * With minPrice 9900 and maxPrice 12900 the price section is expected to read ¥99~129. The two
     * empty coupon entries are expected to give the "2 张优惠券可领" line.
     */
    @Test
    public void sectionsFollowTheModuleListAndTheSpecRowOpensTheSheet() throws InterruptedException {
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{"
                + "\"productsGroup\":[" + module(2) + "," + module(3) + "," + module(8) + "," + module(7) + "," + module(11) + "," + module(50) + "],"
                + "\"detailsGroup\":[" + module(1) + "]},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"priceInformation\":{\"minPrice\":9900,\"maxPrice\":12900},"
                + "\"couponInformationList\":[{},{}],"
                + "\"activityInformationV2\":{\"processingActivity\":{\"spuPlayMethodInfoList\":[{\"playMethodState\":\"ACTIVITY_PROCEEDING\","
                + "\"dynamicEntityList\":{\"entityType\":\"Api_NodeAMCLIENT_SpuOrderActivitySpecificVO\",\"entity\":{\"playMethodRuleDesc\":\"满2件9折\"}}}]}},"
                + "\"shopInformation\":{\"shopInfo\":{\"shopId\":3,\"shopName\":\"青瓷小铺\"}},"
                + "\"options\":[{\"name\":\"颜色\",\"values\":[{\"name\":\"青\",\"imageUrl\":\"\"},{\"name\":\"白\",\"imageUrl\":\"\"}]}],"
                + "\"skus\":[{\"skuId\":11,\"valueIndexes\":[0],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":3}},"
                + "{\"skuId\":12,\"valueIndexes\":[1],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":3}}]}}");
        open(42);
        Waiting.until(() -> shown("青瓷茶杯") != null);

        // The product id travels as the string "42" in the request parameters.
        assertEquals("42", calls("node_product.getProductDetailV3").get(0).params.get("productId"));
        for (String section : new String[]{"¥99~129", "青瓷茶杯", "满2件9折", "2 张优惠券可领", "请选择规格", "青瓷小铺"}) {
            // The section text doubles as the failure message, so a missing section is named in
            // the report.
            assertNotNull(section, shown(section));
        }

        ((View) shown("请选择规格").getParent()).performClick();
        // The sheet is started from the detail activity, so its intent is read off that activity's
        // shadow rather than the application's.
        Intent sheet = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detailselect.activity.ProductDetailSelectActivity", sheet.getComponent().getClassName());
        assertEquals("42", sheet.getStringExtra("spuId"));
        // Opening the sheet leaves the product's detail, with both SKUs, in ProductSelectCache
        // under 42.
        assertEquals(2, ProductSelectCache.INSTANCE.getDetail(42).getSkus().size());
    }

    @Test
    public void unknownProductShowsTheServersWordAndNoSections() throws InterruptedException {
        // Error code 5 with a message; the test waits for a toast instead of any text.
        gateway.answer("node_product.getProductDetailV3", 5, "商品不存在", "{}");
        open(7);
        Waiting.until(() -> ShadowToast.getLatestToast() != null);

        assertNull(shown("请选择规格"));
        ViewGroup sections = screen.findViewById(R.id.container);
        // Even with no sections the container keeps one child, so a count of 1 means nothing was
        // added.
        assertEquals(1, sections.getChildCount());
    }

    @Test
    public void theSpecChosenInTheSheetStaysOnTheDetailScreenAndInTheSheet() {
        answer(module(11), CUPS);
        // The cart button needs a successful addToCart reply before the sheet finishes.
        gateway.answer("cart.addToCart", "{\"value\":1}");
        open(42);
        Waiting.until(() -> shown("请选择规格") != null);

        ((View) shown("请选择规格").getParent()).performClick();
        ProductDetailSelectActivity first = sheet(ProductDetailSelectActivity.class, screen);
        withText(first.findViewById(R.id.ll_option_content), "青").performClick();
        first.findViewById(R.id.wgt_right_shoppingcart).performClick();
        Waiting.until(first::isFinishing);
        // Pausing and resuming the detail screen is what makes it show the sheet's choice; the row
        // label then changes to "已选：青".
        controller.pause().resume();

        ((View) shown("已选：青").getParent()).performClick();
        ProductDetailSelectActivity again = sheet(ProductDetailSelectActivity.class, screen);
        assertEquals("已选：青", ((TextView) again.findViewById(R.id.tv_selSpecStr)).getText().toString());
    }

    @Test
    public void aSpecChosenOrClearedAndClosedWithBackShowsOnTheDetailScreen() {
        answer(module(11), CUPS);
        open(42);
        Waiting.until(() -> shown("请选择规格") != null);

        ((View) shown("请选择规格").getParent()).performClick();
        ProductDetailSelectActivity first = sheet(ProductDetailSelectActivity.class, screen);
        withText(first.findViewById(R.id.ll_option_content), "青").performClick();
        // Leaving by back, not by the cart button, must still carry the selection over.
        first.onBackPressed();
        controller.pause().resume();
        assertNotNull(shown("已选：青"));

        ((View) shown("已选：青").getParent()).performClick();
        ProductDetailSelectActivity again = sheet(ProductDetailSelectActivity.class, screen);
        // Tapping the already selected value again clears it, so after back the row returns to
        // "请选择规格".
        withText(again.findViewById(R.id.ll_option_content), "青").performClick();
        again.onBackPressed();
        controller.pause().resume();
        assertNotNull(shown("请选择规格"));
    }

    @Test
    public void theFavouriteControlCancelsAndSetsTheFavourite() {
        answer(module(3), "\"options\":[]");
        gateway.answer("collectSpu.getSpuCollectState", "{\"value\":true}");
        gateway.answer("collectSpu.batchCancelCollectSpu", "{\"value\":true}");
        gateway.answer("collectSpu.saveCollectSpu", "{\"value\":true}");
        // Signed in before opening, so the collect state is fetched and the label starts as "已收藏".
        signIn(5, "token-5");
        open(42);
        TextView collect = screen.findViewById(R.id.tv_collect);
        Waiting.until(() -> "已收藏".equals(collect.getText().toString()));

        collect.performClick();
        Waiting.until(() -> "收藏".equals(collect.getText().toString()));
        collect.performClick();
        Waiting.until(() -> "已收藏".equals(collect.getText().toString()));

        // Both calls send the product id as the string "[42]".
        assertEquals("[42]", calls("collectSpu.batchCancelCollectSpu").get(0).params.get("spuIds"));
        assertEquals("[42]", calls("collectSpu.saveCollectSpu").get(0).params.get("spuIds"));
    }

    @Test
    public void aRefusedFavouriteLeavesTheControlAsItWas() {
        answer(module(3), "\"options\":[]");
        gateway.answer("collectSpu.getSpuCollectState", "{\"value\":false}");
        // Save is refused with code 3, so the label must stay at "收藏". The test waits on the
        // product name, not on the label, because the label already reads "收藏" before the click.
        gateway.answer("collectSpu.saveCollectSpu", 3, "收藏已达上限", "{}");
        signIn(5, "token-5");
        open(42);
        TextView collect = screen.findViewById(R.id.tv_collect);
        Waiting.until(() -> shown("青瓷茶杯") != null);

        collect.performClick();
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("收藏", collect.getText().toString());
    }

    @Test
    public void giftWarmUpAndShippingSectionsShowTheirTextAndTheGiftSheetItsRule() {
        // Gift rule, warm-up bar and shipping fields, each shown by its own module id.
        answer(module(60) + "," + module(56) + "," + module(43), "\"orderGiftInfo\":{\"orderGiftRule\":{\"ruleDesc\":\"订单满500赠茶盘\"}},"
                + "\"activityNoticeInfo\":{\"bar\":{\"title\":\"周五20点开抢\"}},\"logisticsInfoV3\":{},\"estimatedShipTime\":\"48小时内发货\"");
        open(42);
        Waiting.until(() -> shown("48小时内发货") != null);
        assertNotNull(shown("周五20点开抢"));

        ((View) shown("订单满500赠茶盘").getParent()).performClick();
        // The gift sheet shows the same rule text in its tv_content.
        FullGiftV2SheetActivity gift = sheet(FullGiftV2SheetActivity.class, screen);
        assertEquals("订单满500赠茶盘", ((TextView) gift.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aGuestWithoutUserInformationSeesTheShippingSection() {
        // Unlike answer, this reply has no userInformation at all.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{\"productsGroup\":[" + module(3) + "," + module(43) + "],\"detailsGroup\":[" + module(1) + "]},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\","
                + "\"priceInformation\":{\"minPrice\":9900,\"maxPrice\":9900},\"logisticsInfoV3\":{},\"estimatedShipTime\":\"48小时内发货\"}}");
        open(42);
        Waiting.until(() -> shown("48小时内发货") != null);
        assertNotNull(shown("青瓷茶杯"));
    }

    @Test
    public void doublePointsSheetShowsItsRuleAndAWarmUpBarWithoutTitleTakesNoRow() {
        answer(module(56) + "," + module(60), "\"activityNoticeInfo\":{\"bar\":{}},\"pointMultipleInfo\":{\"ruleDesc\":\"本品双倍积分\"}");
        open(42);
        Waiting.until(() -> shown("本品双倍积分") != null);

        ((View) shown("本品双倍积分").getParent()).performClick();
        DoublePointSheetActivity points = sheet(DoublePointSheetActivity.class, screen);
        assertEquals("本品双倍积分", ((TextView) points.findViewById(R.id.tv_content)).getText().toString());
        // Index 1 is the first slot after the child that exists even when no sections load. A bar
        // without a title keeps its view there but GONE.
        View warmUp = ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(1);
        assertTrue(warmUp instanceof ProductNewWarmUpView);
        assertEquals(View.GONE, warmUp.getVisibility());
    }

    @Test
    public void rotationKeepsNoVideoViewOfTheOldScreen() {
        answer(module(11), CUPS);
        open(42);
        Waiting.until(() -> shown("请选择规格") != null);
        ProductDetailsVM vm = new ViewModelProvider(screen).get(ProductDetailsVM.class);
        // A video view is put under key 0 and made current before rotation.
        vm.getVideoViews().put(0, new YtVideoView(screen));
        vm.setCurrentVideoView(vm.getVideoViews().get(0));

        controller.recreate();

        // The view model survives recreation as the same instance. Its video views, which were
        // built on the old activity, are emptied and the current one is cleared.
        assertSame(vm, new ViewModelProvider(controller.get()).get(ProductDetailsVM.class));
        assertEquals(0, vm.getVideoViews().size());
        assertNull(vm.getCurrentVideoView());
    }
}
