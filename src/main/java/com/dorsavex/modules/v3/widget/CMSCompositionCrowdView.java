/*
 * Composition half for a group buy, built on CMSBlockView's vertical column. bind records the
 * model in a field, and each call replaces the one before, so a recycled view holds only its
 * latest model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutCrowdFounding;

/**
 * Half of a composition block showing a group buy.
 */
public class CMSCompositionCrowdView extends CMSBlockView {

    public CMSCompositionCrowdView(Context context) {
        super(context);
    }

    public CMSCompositionCrowdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutCrowdFounding model;

    public void bind(Api_NodeCMS_FullLayoutCrowdFounding model) {
        this.model = model;
    }
}
