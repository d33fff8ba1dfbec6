/*
 * Shows a single tappable "more" text line below a block that opens the footer's more link.
 * bindData clears earlier content first. No footer or no more link leaves the view empty.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FooterDataV2;
import com.dorsavex.modules.cms.R;

/**
 * The "more" link under a CMS block.
 */
public class CMSFooterView extends CMSBlockView {

    public CMSFooterView(Context context) {
        super(context);
    }

    public CMSFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(Api_NodeCMS_FooterDataV2 footer) {
        removeAllViews();
        if (footer == null || footer.moreLink == null) {
            return;
        }
        // The line is 13sp in the secondary color. opens adds the tap only when linkUrl is not
        // blank.
        TextView more = addText(getContext().getString(R.string.yit_cms_more), 13, SUB_COLOR);
        opens(more, footer.moreLink.linkUrl);
    }
}
