/*
 * Composition half for an article or video, built on CMSBlockView's column. bind records the model
 * in a field, and each call replaces the one before, so a recycled view holds only its latest
 * model.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutArticle;

/**
 * Half of a composition block showing an article or video.
 */
public class CMSCompositionArticleView extends CMSBlockView {

    public CMSCompositionArticleView(Context context) {
        super(context);
    }

    public CMSCompositionArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Api_NodeCMS_FullLayoutArticle model;

    public void bind(Api_NodeCMS_FullLayoutArticle model) {
        this.model = model;
    }
}
