/*
 * Composition half for a brand flash sale, built on CMSBlockView's column. bind records the model
 * in a field, and each call replaces the previous one, so a recycled view holds only its latest
 * model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutBrandFlashSale;

/**
 * Half of a composition block showing a brand flash sale.
 */
public class CMSCompositionFlashView extends CMSBlockView {

    public CMSCompositionFlashView(Context context) {
        super(context);
    }

    public CMSCompositionFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutBrandFlashSale model;

    public void bind(Api_NodeCMS_FullLayoutBrandFlashSale model) {
        this.model = model;
    }
}
