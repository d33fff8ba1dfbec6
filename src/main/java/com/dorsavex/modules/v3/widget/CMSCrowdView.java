/*
 * Crowdfunding half of the crowdfunding and novelty block, built on CMSBlockView's column.
 * bindView records the special in a field, and each call replaces the previous one, so a recycled
 * view holds only its latest special.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CrowdfundingOfSpecial;

/**
 * Half of the crowdfunding and novelty block showing a crowdfunding special.
 */
public class CMSCrowdView extends CMSBlockView {

    public CMSCrowdView(Context context) {
        super(context);
    }

    public CMSCrowdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_CrowdfundingOfSpecial special;

    public void bindView(Api_NodeCMS_CrowdfundingOfSpecial special) {
        this.special = special;
    }
}
