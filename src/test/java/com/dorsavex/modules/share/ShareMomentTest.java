/*
 * Tests ShareMomentHelper and ShareScreenshotInfo with hand-built response objects. sku and
 * relation fill only the ids the helper reads. buildShareMomentReqs pairs order products with
 * sku-to-activity relations and yields one request per product whose sku has a spu. collectSpuIds
 * reads spu ids from an order's product list, skipping products without one. ShareScreenshotInfo
 * is built from JSON text and falls back to empty fields when the text isn't JSON.
 */
package com.dorsavex.modules.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductSkuInfo;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq;
import com.dorsavex.modules.share.model.ShareOrderProductVM;
import com.dorsavex.modules.share.moment.ShareMomentHelper;
import com.dorsavex.modules.share.screenshot.ShareScreenshotInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Moments built from an order's products, and the screenshot a share is made from.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMomentTest extends FromProgramStart {

    /**
     * A spuId of 0 leaves spu null, which stands for a product without an id.
     */
    private static Api_PRODUCT_ProductSkuInfo sku(int skuId, int spuId) {
        Api_PRODUCT_ProductSkuInfo sku = new Api_PRODUCT_ProductSkuInfo();
        sku.id = skuId;
        if (spuId != 0) {
            sku.spu = new Api_PRODUCT_ProductInfo();
            sku.spu.id = spuId;
        }
        return sku;
    }

    /**
     * Links one sku to one activity; several relations may share the same sku.
     */
    private static Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo relation(int skuId, int activityId) {
        Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo info = new Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo();
        info.skuId = skuId;
        info.activityId = activityId;
        return info;
    }

    @Test
    public void momentsSkipProductsWithoutIdsAndTakeTheFirstActivityOfTheirSku() {
        ShareMomentHelper helper = new ShareMomentHelper();
        List<Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq> reqs = helper.buildShareMomentReqs(
                Arrays.asList(new ShareOrderProductVM(sku(11, 101)), new ShareOrderProductVM(sku(12, 0)), new ShareOrderProductVM(sku(13, 103))),
                Arrays.asList(relation(11, 7), relation(11, 8)));

        // Sku 12 has no spu and is skipped, leaving products 101 and 103.
        assertEquals(2, reqs.size());
        assertEquals(101, reqs.get(0).spuId);
        // Sku 11 has activities 7 and 8, and the first one, 7, is taken.
        assertEquals(7, reqs.get(0).activityId);
        // Sku 13 has no relation, so its activityId stays 0.
        assertEquals(0, reqs.get(1).activityId);

        Api_ORDERS_OrderSpuShareResponseV2 order = new Api_ORDERS_OrderSpuShareResponseV2();
        order.productInfoList = Arrays.asList(sku(11, 101), sku(12, 0));
        // Only 101 is collected, since sku 12 has no spu.
        assertArrayEquals(new int[] {101}, helper.collectSpuIds(order));
    }

    @Test
    public void screenshotInfoOfBadTextIsEmpty() {
        ShareScreenshotInfo info = new ShareScreenshotInfo("{\"sourcePath\":\"/sdcard/s.png\",\"localImagePath\":\"/data/s.png\"}");
        assertEquals("/sdcard/s.png", info.getSourcePath());
        // Text that isn't JSON gives empty paths, not null.
        assertEquals("", new ShareScreenshotInfo("not json").getLocalImagePath());
    }
}
