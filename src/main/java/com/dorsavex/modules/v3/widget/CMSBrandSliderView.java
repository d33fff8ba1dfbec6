/*
 * Slider page for one brand flash sale, built on CMSBlockView's vertical column. Both constructors
 * defer to the base. bind records the sale and its position in fields, replacing any earlier pair.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_BrandFlashSale;

/**
 * One brand flash sale page of the brand slider.
 */
public class CMSBrandSliderView extends CMSBlockView {

    public CMSBrandSliderView(Context context) {
        super(context);
    }

    public CMSBrandSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_BrandFlashSale brandFlashSale;
    private int position;

    public void bind(Api_NodeCMS_BrandFlashSale brandFlashSale, int position) {
        this.brandFlashSale = brandFlashSale;
        this.position = position;
    }
}
