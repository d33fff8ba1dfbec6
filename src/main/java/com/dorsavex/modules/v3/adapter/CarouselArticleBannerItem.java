/*
 * Wraps one carousel article in a BannerExtentHolder, so the article can be held in a banner's
 * item list and read back from the package-visible field.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CarouselArticle;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

/**
 * 轮播文章项
 */

class CarouselArticleBannerItem extends BannerExtentHolder {
    Api_NodeCMS_CarouselArticle carouselArticle;

    CarouselArticleBannerItem(Api_NodeCMS_CarouselArticle carouselArticle) {
        this.carouselArticle = carouselArticle;
    }
}
