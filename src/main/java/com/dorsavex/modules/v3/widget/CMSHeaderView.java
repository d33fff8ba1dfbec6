/*
 * Puts a block's title and subtitle as stacked text lines, clearing earlier lines first. A null
 * header leaves the view empty.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_HeaderDataV2;

/**
 * Title and subtitle above a CMS block.
 */
public class CMSHeaderView extends CMSBlockView {

    public CMSHeaderView(Context context) {
        super(context);
    }

    public CMSHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(Api_NodeCMS_HeaderDataV2 header) {
        removeAllViews();
        if (header == null) {
            return;
        }
        addText(header.title, 16, TITLE_COLOR);
        // addText skips blank strings, so a header with only a subtitle shows one 12sp line.
        addText(header.subTitle, 12, SUB_COLOR);
    }
}
