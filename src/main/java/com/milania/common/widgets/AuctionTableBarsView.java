/*
 * A FrameLayout that adds nothing to its parent and offers only the two-argument constructor, so
 * it can be inflated from XML but not built in code from a Context alone.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar above the auction search results, in the page's app bar.
 */
public class AuctionTableBarsView extends FrameLayout {
    public AuctionTableBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
