/*
 * Adds nothing to RelativeLayout. Its three constructors pass straight to the parent, so the view
 * can be built in code or from XML, with or without a style attribute.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout that the app's widgets extend.
 */
public class YitRelativeLayout extends RelativeLayout {

    public YitRelativeLayout(Context context) {
        super(context);
    }

    public YitRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YitRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
