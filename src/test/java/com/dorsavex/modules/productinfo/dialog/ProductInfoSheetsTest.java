/*
 * Drives the product detail screen from a canned gateway reply and checks the sheets that two of
 * its sections open on a click. openWith registers the detail reply with a caller-supplied JSON
 * fragment spliced into productDetailInformation. It then navigates to the product route, builds
 * the activity from the intent that navigation recorded, and polls the view tree with find until
 * the wanted section class appears. Each test clicks that section, drains the main looper and
 * inspects the latest dialog Robolectric recorded.
 */
package com.dorsavex.modules.productinfo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.dorsavex.modules.productinfo.widget.LogisticsLCostBView;
import com.dorsavex.modules.productinfo.widget.PlatformServiceBView;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The info sheets that the product detail sections open on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoSheetsTest extends FromProgramStart {
    /**
     * Reassigned on every openWith call, so the container lookup and any later assertions refer to
     * the same activity instance.
     */
    private ProductDetailsActivity screen;

    private <T extends View> T openWith(String detail, Class<T> section) throws InterruptedException {
        // The detail argument is pasted straight after the priceInformation member and its comma.
        // It must therefore be one or more complete JSON members with no leading or trailing
        // comma, or the reply will not parse.
        gateway.answer("node_product.getProductDetailV3", "{\"listModule\":{\"productsGroup\":[{\"moduleId\":41},{\"moduleId\":43}],\"detailsGroup\":[{\"moduleId\":1}]},\"userInformation\":{},"
                + "\"productDetailInformation\":{\"spuId\":42,\"name\":\"青瓷茶杯\",\"productIsAvailable\":true,\"visibility\":\"NORMAL\",\"priceInformation\":{\"minPrice\":9900,\"maxPrice\":9900}," + detail + "}}");
        Application app = RuntimeEnvironment.getApplication();
        // Navigating against the application only records the started intent on its shadow. The
        // next line takes that intent with getNextStartedActivity, so no other activity start may
        // happen in between.
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0]).withString("product_id", "42").navigate(app);
        screen = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup container = screen.findViewById(R.id.container);
        // Loading finishes asynchronously, so each round sleeps 10 ms and then drains the main
        // looper until the section exists. 1500 rounds allow about 15 seconds of sleeping. If the
        // section never appears, the final find returns null and the caller's first use of it
        // fails.
        for (int i = 0; i < 1500 && find(container, section) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return find(container, section);
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order wins. With two sections of the same class, only the earlier one in the
     * tree is returned; null means no match anywhere.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void serviceSectionOpensTheSheetOfEachServiceAndItsButtonClosesIt() throws InterruptedException {
        PlatformServiceBView section = openWith("\"serviceDescList\":["
                + "{\"titleString\":\"七天无理由退货\",\"subTitleString\":\"签收后七天内可退\",\"link\":\"https://h5app.shop.example/r/refund\"},"
                + "{\"titleString\":\"正品保障\",\"subTitleString\":\"假一赔十\"}]", PlatformServiceBView.class);

        // performClick returns true only when a click listener is attached, so this also asserts
        // that the section is clickable.
        assertTrue(section.performClick());
        // Drains pending main-thread work so that a dialog shown as a result of the click exists
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        LinearLayout rows = sheet.findViewById(R.id.ll_items);
        // One row per serviceDescList entry, in list order: two entries give two children.
        assertEquals(2, rows.getChildCount());
        assertEquals("七天无理由退货", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("签收后七天内可退", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());
        // Only the first entry has a link, and its row shows the arrow; the second entry has no
        // link, and its arrow is gone.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_arrow).getVisibility());

        // No idle follows, so the confirm button must dismiss the sheet synchronously for
        // isShowing to already be false.
        sheet.findViewById(R.id.tv_know).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void logisticsSectionExplainsTheAreaRestriction() throws InterruptedException {
        // logisticsInfoV3 is an empty object. The area restriction's reason and detail are the two
        // strings the sheet is expected to show.
        LogisticsLCostBView section = openWith("\"logisticsInfoV3\":{},\"estimatedShipTime\":\"48小时内发货\","
                + "\"restrictionSaleInformation\":{\"restrictionInfoArea\":{\"reason\":\"该地区暂不销售\",\"detail\":\"新疆、西藏\"}}",
                LogisticsLCostBView.class);

        assertTrue(section.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("该地区暂不销售", ((TextView) sheet.findViewById(R.id.tv_limitButStr)).getText().toString());
        assertEquals("新疆、西藏", ((TextView) sheet.findViewById(R.id.tv_areaStr)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_area).getVisibility());
    }

    @Test
    public void aServiceListWithoutEntriesOpensNoSheet() throws InterruptedException {
        // An empty service list still builds the section, so it is non-null and clickable.
        // However, no dialog is ever recorded in this test, so getLatestDialog stays null.
        PlatformServiceBView section = openWith("\"serviceDescList\":[]", PlatformServiceBView.class);
        assertNotNull(section);

        assertTrue(section.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
