/*
 * Base view of a guide page: a click-absorbing FrameLayout into which bind inflates the page's
 * layout resource. Subclasses add more in their own bind.
 */
package com.milania.common.guide.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.milania.common.guide.model.GuidePageData;

/**
 * One guide page laid over the screen: the page's own layout, filling this view.
 */
public class GuideLayout extends FrameLayout {

    public GuideLayout(@NonNull Context context) {
        super(context);
        // Touches stop here, so the screen under the guide can't be used while it shows.
        setClickable(true);
    }

    /**
     * Inflates the page layout into this view.
     */
    public void bind(@NonNull GuidePageData guidePageData) {
        // Inflation attaches the views to this view, so a second bind adds a second copy.
        LayoutInflater.from(getContext()).inflate(guidePageData.getGuidePageLayoutResId(), this, true);
    }
}
