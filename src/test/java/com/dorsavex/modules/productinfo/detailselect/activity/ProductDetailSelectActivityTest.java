/*
 * Opens the spec sheet through its route for canned products and drives it by clicking option
 * values and its buttons. It checks the selection label, the quantity, the cart request, the
 * buy-now checkout route and the toasts. The setup answers product 42 with one sold-out and one
 * in-stock colour and waits until the values are drawn. Tests that need another product clear its
 * cache entry, answer it and open a new sheet over the field. Without a type extra the buy-now
 * button is gone; type 0 brings it in.
 */
package com.dorsavex.modules.productinfo.detailselect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.cache.ProductSelectCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailSelectActivityTest extends FromProgramStart {
    /**
     * Replaced by tests that open a second sheet; tap and option always act on the latest one.
     */
    private ProductDetailSelectActivity sheet;

    /** Colour 红 (sold out) and 蓝 (5 in stock), opened by its route for product 42. */
    @Before
    public void openSheet() {
        // Cleared so the sheet takes this answer rather than a detail cached by another test.
        ProductSelectCache.INSTANCE.remove(42);
        gateway.answer("node_product.getProductDetailV3", "{\"productDetailInformation\":{\"spuId\":42,"
                + "\"minimumSellUnits\":1,\"options\":[{\"name\":\"颜色\",\"values\":[{\"name\":\"红\",\"imageUrl\":\"\"},{\"name\":\"蓝\",\"imageUrl\":\"\"}]}],"
                + "\"skus\":[{\"skuId\":11,\"valueIndexes\":[0],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":0}},"
                + "{\"skuId\":12,\"valueIndexes\":[1],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":5}}]}}");
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html", new String[0])
                .withInt("spuId", 42).navigate(app);
        sheet = Robolectric.buildActivity(ProductDetailSelectActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        // The values arrive after the detail answer, so the setup waits for the in-stock one
        // before any click.
        Waiting.until(() -> option("蓝") != null);
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    private static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        // Goes down through the last child at every level until it reaches a view that is not a
        // group. Text is returned only if that view is a TextView; otherwise, or when no toast was
        // shown, the result is null.
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * Looks only at direct children and casts each to TextView, so every child of the option area
     * must be one. The values of all groups are looked up in this same area.
     */
    private TextView option(String label) {
        ViewGroup options = sheet.findViewById(R.id.ll_option_content);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView view = (TextView) options.getChildAt(i);
            if (view.getText().toString().equals(label)) {
                return view;
            }
        }
        return null;
    }

    private void tap(int id) {
        View view = sheet.findViewById(id);
        view.performClick();
    }

    @Test
    public void chosenSkuGoesToTheCart() {
        // 红 has stock 0, so its value is disabled; 蓝 has 5.
        assertFalse(option("红").isEnabled());
        assertTrue(option("蓝").isEnabled());

        option("蓝").performClick();
        tap(R.id.tv_cart_dia_qty_add);
        assertEquals("已选：蓝", ((TextView) sheet.findViewById(R.id.tv_selSpecStr)).getText().toString());
        // The count starts at minimumSellUnits 1, and one add makes it 2.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_buy_count)).getText().toString());

        gateway.answer("cart.addToCart", "{\"value\":1}");
        tap(R.id.wgt_right_shoppingcart);
        Waiting.until(sheet::isFinishing);

        JsonObject request = JsonParser.parseString(calls("cart.addToCart").get(0).params.get("request")).getAsJsonObject();
        // skuId 12 is the SKU whose value index 1 is 蓝, and quantity carries the count of 2 shown
        // on the sheet.
        assertEquals(12, request.get("skuId").getAsInt());
        assertEquals(2, request.get("quantity").getAsInt());
        assertTrue(sheet.isFinishing());
        assertEquals("加入购物车成功", toastText());
    }

    @Test
    public void tenOrMoreValuesStillResolveTheChosenSku() {
        StringBuilder sizes = new StringBuilder();
        StringBuilder glazes = new StringBuilder();
        // Twelve values per group, named 尺0 to 尺11 and 釉0 to 釉11, so two-digit indexes appear.
        for (int i = 0; i < 12; i++) {
            sizes.append(i == 0 ? "" : ",").append("{\"name\":\"尺").append(i).append("\",\"imageUrl\":\"\"}");
            glazes.append(i == 0 ? "" : ",").append("{\"name\":\"釉").append(i).append("\",\"imageUrl\":\"\"}");
        }
        ProductSelectCache.INSTANCE.remove(44);
        // SKU 31 is [1,10] and SKU 32 is [11,0]. Run together without a separator, both read 110,
        // so picking 尺1 and 釉10 must still resolve to 31.
        gateway.answer("node_product.getProductDetailV3", "{\"productDetailInformation\":{\"spuId\":44,\"minimumSellUnits\":1,\"options\":["
                + "{\"name\":\"尺寸\",\"values\":[" + sizes + "]},{\"name\":\"釉色\",\"values\":[" + glazes + "]}],"
                + "\"skus\":[{\"skuId\":31,\"valueIndexes\":[1,10],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":5}},"
                + "{\"skuId\":32,\"valueIndexes\":[11,0],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":5}}]}}");
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html", new String[0])
                .withInt("spuId", 44).navigate(app);
        sheet = Robolectric.buildActivity(ProductDetailSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Waiting.until(() -> option("釉10") != null);

        option("尺1").performClick();
        option("釉10").performClick();
        gateway.answer("cart.addToCart", "{\"value\":1}");
        tap(R.id.wgt_right_shoppingcart);
        Waiting.until(sheet::isFinishing);

        JsonObject request = JsonParser.parseString(calls("cart.addToCart").get(0).params.get("request")).getAsJsonObject();
        assertEquals(31, request.get("skuId").getAsInt());
    }

    @Test
    public void quantityStopsAtTheStockAndTheMinimum() {
        option("蓝").performClick();
        // Cutting at the minimum of 1 keeps the count at 1.
        tap(R.id.tv_cart_dia_qty_cut);
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_buy_count)).getText().toString());
        // Seven adds from 1 would reach 8, but the count stops at the stock of 5.
        for (int i = 0; i < 7; i++) {
            tap(R.id.tv_cart_dia_qty_add);
        }
        assertEquals("5", ((TextView) sheet.findViewById(R.id.tv_buy_count)).getText().toString());
    }

    @Test
    public void nothingGoesOutWithoutASpec() {
        // No value is chosen, so the cart button only shows the toast.
        tap(R.id.wgt_right_shoppingcart);

        assertEquals("请选择规格", toastText());
        assertTrue(calls("cart.addToCart").isEmpty());
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void refusedAddKeepsTheSheetOpen() {
        // Refusal code 3 with its message. The toast carries that message and the sheet stays open
        // for another try.
        gateway.answer("cart.addToCart", 3, "库存不足", "{}");
        option("蓝").performClick();
        tap(R.id.wgt_right_shoppingcart);
        Waiting.until(() -> "库存不足".equals(toastText()));

        assertEquals("库存不足", toastText());
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void openedWithATypeTheSheetBuysTheChosenSkuNow() {
        // The sheet opened without a type hides the buy-now button.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_buyNow).getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html", new String[0])
                .withInt("spuId", 42).withInt("type", 0).navigate(app);
        sheet = Robolectric.buildActivity(ProductDetailSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Waiting.until(() -> option("蓝") != null);

        // With no value chosen, buy-now starts nothing and shows the same toast as the cart
        // button.
        tap(R.id.tv_buyNow);
        assertEquals("请选择规格", toastText());
        assertNull(shadowOf(sheet).getNextStartedActivity());

        option("蓝").performClick();
        tap(R.id.tv_buyNow);
        // The navigatorPath extra holds the checkout route with comboSkuInfoList as URL-encoded
        // JSON: one entry with skuId 12, qty 1 and customize 0. The sheet finishes after starting
        // it.
        assertEquals("https://h5app.shop.example/r/checkout?comboSkuInfoList=%5B%7B%22skuId%22%3A12%2C%22qty%22%3A1%2C%22customize%22%3A0%7D%5D",
                shadowOf(sheet).getNextStartedActivity().getStringExtra("navigatorPath"));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aPartialChoiceOfTwoGroupsBuysNothingUntilBothAreChosen() {
        ProductSelectCache.INSTANCE.remove(43);
        // SKU 21 is 300ml with 朱泥 and SKU 22 is 500ml with 朱泥; 紫泥 has no SKU.
        gateway.answer("node_product.getProductDetailV3", "{\"productDetailInformation\":{\"spuId\":43,\"minimumSellUnits\":1,\"options\":["
                + "{\"name\":\"容量\",\"values\":[{\"name\":\"300ml\",\"imageUrl\":\"\"},{\"name\":\"500ml\",\"imageUrl\":\"\"}]},"
                + "{\"name\":\"泥料\",\"values\":[{\"name\":\"紫泥\",\"imageUrl\":\"\"},{\"name\":\"朱泥\",\"imageUrl\":\"\"}]}],"
                + "\"skus\":[{\"skuId\":21,\"valueIndexes\":[0,1],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":5}},"
                + "{\"skuId\":22,\"valueIndexes\":[1,1],\"onSale\":true,\"skuStockInfo\":{\"stockQuantity\":5}}]}}");
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html", new String[0])
                .withInt("spuId", 43).withInt("type", 0).navigate(app);
        sheet = Robolectric.buildActivity(ProductDetailSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Waiting.until(() -> option("朱泥") != null);

        option("朱泥").performClick();
        // One group chosen out of two matches no SKU, so the label still asks for a spec.
        assertEquals("请选择规格", ((TextView) sheet.findViewById(R.id.tv_selSpecStr)).getText().toString());
        tap(R.id.tv_buyNow);
        assertEquals("请选择规格", toastText());
        assertNull(shadowOf(sheet).getNextStartedActivity());

        option("500ml").performClick();
        // The label lists values in group order, 容量 before 泥料, not in click order, and the route
        // then carries SKU 22.
        assertEquals("已选：500ml，朱泥", ((TextView) sheet.findViewById(R.id.tv_selSpecStr)).getText().toString());
        tap(R.id.tv_buyNow);
        assertEquals("https://h5app.shop.example/r/checkout?comboSkuInfoList=%5B%7B%22skuId%22%3A22%2C%22qty%22%3A1%2C%22customize%22%3A0%7D%5D",
                shadowOf(sheet).getNextStartedActivity().getStringExtra("navigatorPath"));
    }
}
