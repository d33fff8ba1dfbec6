package com.dorsavex.modules.productinfo.detail.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.cache.ProductSelectCache;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest extends FromProgramStart {
    private ProductDetailsActivity screen;

    private void open(int productId) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.shop.example/r/product", new String[0])
                .withString("product_id", String.valueOf(productId)).navigate(app);
        screen = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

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
        return withText(screen.findViewById(R.id.container), text);
    }

    private static String module(int id) {
        return "{\"moduleId\":" + id + "}";
    }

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

        assertEquals("42", calls("node_product.getProductDetailV3").get(0).params.get("productId"));
        for (String section : new String[]{"¥99~129", "青瓷茶杯", "满2件9折", "2 张优惠券可领", "请选择规格", "青瓷小铺"}) {
            assertNotNull(section, shown(section));
        }

        ((View) shown("请选择规格").getParent()).performClick();
        Intent sheet = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detailselect.activity.ProductDetailSelectActivity", sheet.getComponent().getClassName());
        assertEquals("42", sheet.getStringExtra("spuId"));
        assertEquals(2, ProductSelectCache.INSTANCE.getDetail(42).getSkus().size());
    }

    @Test
    public void unknownProductShowsTheServersWordAndNoSections() throws InterruptedException {
        gateway.answer("node_product.getProductDetailV3", 5, "商品不存在", "{}");
        open(7);
        Waiting.until(() -> ShadowToast.getLatestToast() != null);

        assertNull(shown("请选择规格"));
        ViewGroup sections = screen.findViewById(R.id.container);
        assertEquals(1, sections.getChildCount());
    }
}
