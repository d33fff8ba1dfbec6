/*
 * Composition half for a coupon center entry, built on CMSBlockView's column. bind records the
 * model in a field, and each call replaces the one before, so a recycled view holds only its
 * latest model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutCouponCenter;

/**
 * Half of a composition block showing a coupon center.
 */
public class CMSCompositionCouponView extends CMSBlockView {

    public CMSCompositionCouponView(Context context) {
        super(context);
    }

    public CMSCompositionCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutCouponCenter model;

    public void bind(Api_NodeCMS_FullLayoutCouponCenter model) {
        this.model = model;
    }
}
