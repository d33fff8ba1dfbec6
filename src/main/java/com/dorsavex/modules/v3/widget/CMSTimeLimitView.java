/*
 * Keeps the list of flash sales passed to bind, inside a CMSBlockView made by either standard view
 * constructor.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FlashSaleInfoOfPT;

import java.util.List;

/**
 * The time-limited sales block.
 */
public class CMSTimeLimitView extends CMSBlockView {

    public CMSTimeLimitView(Context context) {
        super(context);
    }

    public CMSTimeLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<Api_NodeCMS_FlashSaleInfoOfPT> sales;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes show up here.
     */
    public void bind(List<Api_NodeCMS_FlashSaleInfoOfPT> sales) {
        this.sales = sales;
    }
}
