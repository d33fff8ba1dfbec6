/*
 * Composition half for a shop, built on CMSBlockView's column. bind records an article model in a
 * field, and each call replaces the previous one, so a recycled view holds only its latest model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutArticle;

/**
 * Half of a composition block showing a shop.
 */
public class CMSCompositionShopView extends CMSBlockView {

    public CMSCompositionShopView(Context context) {
        super(context);
    }

    public CMSCompositionShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutArticle model;

    public void bind(Api_NodeCMS_FullLayoutArticle model) {
        this.model = model;
    }
}
