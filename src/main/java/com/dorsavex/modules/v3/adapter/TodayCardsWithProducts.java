/*
 * Holds a list of today-selection cards and a list of products as one banner item, so both lists
 * travel together through banner code that works with BannerExtentHolder.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_TodaySelectionCard;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

import java.util.List;

class TodayCardsWithProducts extends BannerExtentHolder {
    List<Api_NodeCMS_TodaySelectionCard> cardList;
    List<Api_NodeCMS_Product> productList;

    TodayCardsWithProducts(List<Api_NodeCMS_TodaySelectionCard> cardList, List<Api_NodeCMS_Product> productList) {
        this.cardList = cardList;
        this.productList = productList;
    }
}
