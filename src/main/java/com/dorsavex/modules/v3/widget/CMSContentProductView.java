/*
 * Lists the products of a selection page as full-width images, each opening its product link.
 * bindData clears the old images first. A null product list leaves the view empty.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_TodaySelectionCard;

import java.util.List;

/**
 * A page of today's cards with their products: the products' images.
 */
public class CMSContentProductView extends CMSBlockView {

    public CMSContentProductView(Context context) {
        super(context);
    }

    public CMSContentProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(List<Api_NodeCMS_TodaySelectionCard> cardList, List<Api_NodeCMS_Product> productList) {
        removeAllViews();
        if (productList == null) {
            return;
        }
        for (Api_NodeCMS_Product product : productList) {
            // 1f is the scale used when a product's URL gives no ratio of its own.
            addImage(product.imgUrl, 1f, product.h5link);
        }
    }
}
