/*
 * Wraps one brand flash sale as a banner page item. BrandSliderAdapter's page binder casts it back
 * to read the sale.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_BrandFlashSale;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

class BrandSliderItem extends BannerExtentHolder {
    Api_NodeCMS_BrandFlashSale brandFlashSale;

    BrandSliderItem(Api_NodeCMS_BrandFlashSale brandFlashSale) {
        this.brandFlashSale = brandFlashSale;
    }
}
