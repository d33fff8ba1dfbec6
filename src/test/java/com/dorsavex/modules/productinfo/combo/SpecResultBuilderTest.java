/*
 * Loads a product's spec answer through the facade, then runs the spec result builder on its
 * fullSpu. It checks which option values stay selectable, which SKUs count as available and the
 * price range carried over. spec and failure are per-test fields filled by the polling load; each
 * test loads once, so they start null.
 */
package com.dorsavex.modules.productinfo.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.productinfo.entity.SpecEntity;
import com.dorsavex.modules.productinfo.entity.SpecRespEntity;
import com.dorsavex.modules.productinfo.entity.SpecResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecResultBuilderTest extends FromProgramStart {
    private SpecRespEntity spec;
    private SimpleMsg failure;

    /**
     * Waits up to about 15 seconds for either field to be set, idling the main looper so posted
     * callbacks run. The trailing 0 and empty string are passed as they stand.
     */
    private void loadSpecInfo() throws InterruptedException {
        ProductFacade.loadSpecInfo(new EmptyCallback<SpecRespEntity>() {
            @Override
            public void onSuccess(SpecRespEntity entity) {
                spec = entity;
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                failure = msg;
            }
        }, 42, 0, "");
        for (int i = 0; i < 1500 && spec == null && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds one on-sale SKU's JSON with a single option value index and the given stock. Price
     * 990 and type NORMAL are the same for every SKU.
     */
    private static String sku(int id, int valueIndex, int stock) {
        return "{\"skuId\":" + id + ",\"thumbnailUrl\":\"\",\"valueIndexes\":[" + valueIndex + "],\"onSale\":true,\"skuPriceInfo\":{\"showPrice\":990},"
                + "\"skuStockInfo\":{\"skuId\":" + id + ",\"stockQuantity\":" + stock + ",\"type\":\"NORMAL\"}}";
    }

    @Test
    public void soldOutValueIsDisabled() throws InterruptedException {
        gateway.answer("node_product.getSkusV2", "{\"slideImagesInformation\":{\"thumbnailUrl\":\"\"},"
                + "\"priceInformation\":{\"minPrice\":990,\"maxPrice\":1990},"
                + "\"options\":[{\"name\":\"颜色\",\"values\":[{\"name\":\"红\"},{\"name\":\"蓝\"}]}],"
                + "\"skus\":[" + sku(11, 0, 0) + "," + sku(12, 1, 5) + "]}");
        loadSpecInfo();

        assertEquals("42", calls("node_product.getSkusV2").get(0).params.get("spuId"));
        SpecResultEntity result = SpecResultBuilder.buildSpecResult(spec.fullSpu);
        SpecEntity colour = result.getSpecEntityList().get(0);
        assertEquals("颜色", colour.getLabel());
        assertFalse(colour.getSpecs().get(0).isEnable());
        assertTrue(colour.getSpecs().get(1).isEnable());
        assertEquals(1, result.getAvaleblesSkus().size());
        // maxPrice 1990 comes through from priceInformation, not from the SKUs' showPrice of 990.
        assertEquals(1990, result.getProductInfos().getMaxPrice());
    }

    @Test
    public void refusedAnswerReachesTheCaller() throws InterruptedException {
        gateway.answer("node_product.getSkusV2", 5, "商品已下架", "{}");
        loadSpecInfo();

        // Refusal code 5 lands in onFailed with its message unchanged, and spec stays null.
        assertEquals("商品已下架", failure.getMessage());
    }
}
