/*
 * Wraps one product as a BannerExtentHolder, so the super-group banner can hold it and unwrap it
 * when binding a page.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

/**
 * 超级团轮播商品
 */

class SuperGroupProductItem extends BannerExtentHolder {
    Api_NodeCMS_Product product;

    SuperGroupProductItem(Api_NodeCMS_Product product) {
        this.product = product;
    }
}
