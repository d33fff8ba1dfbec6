/*
 * Composition half for a worth-buying entry, built on CMSBlockView. bind records the model in a
 * field, and each call replaces the previous one, so a recycled view keeps only its latest model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutWorthBuy;

/**
 * Half of a composition block showing worth buying.
 */
public class CMSCompositionBuyView extends CMSBlockView {

    public CMSCompositionBuyView(Context context) {
        super(context);
    }

    public CMSCompositionBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutWorthBuy model;

    public void bind(Api_NodeCMS_FullLayoutWorthBuy model) {
        this.model = model;
    }
}
