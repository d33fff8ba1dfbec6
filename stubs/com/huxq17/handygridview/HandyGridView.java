// Stands in for HandyGridView (com.huxq17.handygridview), a grid whose cells can be dragged into a new order.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of cells; the image sheet's root.
 */
public class HandyGridView extends GridView {

    public HandyGridView(Context context) {
        super(context);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
