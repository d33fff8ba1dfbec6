/*
 * One icon cell of the icon slider, built on CMSBlockView's column. bindView records the icon
 * config and its slider position in fields, and each call replaces the last pair.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_IconConfigInfo;

/**
 * One icon of the icon slider.
 */
public class CMSIconLabelView extends CMSBlockView {

    public CMSIconLabelView(Context context) {
        super(context);
    }

    public CMSIconLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_IconConfigInfo icon;
    private int position;

    public void bindView(Api_NodeCMS_IconConfigInfo icon, int position) {
        this.icon = icon;
        this.position = position;
    }
}
