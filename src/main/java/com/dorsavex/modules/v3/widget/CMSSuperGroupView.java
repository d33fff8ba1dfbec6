/*
 * Shows one product as a single image through CMSBlockView's addImage, and rebuilds it on every
 * setData call.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CommonStyle;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;

/**
 * One product card of the super group block: the product's image.
 */
public class CMSSuperGroupView extends CMSBlockView {

    public CMSSuperGroupView(Context context) {
        super(context);
    }

    public CMSSuperGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Api_NodeCMS_Product product, Api_NodeCMS_CommonStyle style, int position) {
        // Clearing first keeps a rebind from stacking a second image on top of the first one.
        removeAllViews();
        // A null product leaves the card empty.
        if (product != null) {
            addImage(product.imgUrl, 1f, product.h5link);
        }
    }
}
