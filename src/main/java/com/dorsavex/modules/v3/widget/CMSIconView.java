/*
 * Shows one article as a single full-width image with a default scale of 1f that opens the
 * article's link. bindView clears the view first, so a null article leaves it empty.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Article;

/**
 * One image of the four-image row, opening its link.
 */
public class CMSIconView extends CMSBlockView {

    public CMSIconView(Context context) {
        super(context);
    }

    public CMSIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindView(Api_NodeCMS_Article article, int position) {
        removeAllViews();
        if (article != null) {
            addImage(article.imgUrl, 1f, article.h5link);
        }
    }
}
