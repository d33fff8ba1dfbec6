/*
 * A guide view built from its layout, plus a static pair that reads and sets a one-time flag for
 * it through OnceShow. Both methods use one fixed key, so the mark set by markShown is what
 * isShown reads back.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorsavex.modules.search.R;
import com.milania.common.guide.prefs.OnceShow;

/**
 * The one-time guide over the search results that points at the shop tab.
 */
public class GuideSearhShopView extends FrameLayout {

    public GuideSearhShopView(Context context) {
        super(context);
        // Inflates the layout with this view as the parent, so its content becomes this view's
        // children.
        inflate(context, R.layout.yit_search_view_guide_shop, this);
    }

    /**
     * Whether the guide has been shown on this device.
     */
    public static class GuideSearchShopPrefs {
        private static final String KEY = "guide_search_shop";

        public static boolean isShown() {
            return OnceShow.isOnceShown(KEY);
        }

        public static void markShown() {
            OnceShow.setOnceShow(KEY);
        }
    }
}
