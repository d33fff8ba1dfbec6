/*
 * A ProgressBar that is always indeterminate, whether it is built in code or inflated from XML.
 */
package com.milania.utils.paginate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's spinning loading wheel.
 */
public class ProgressWheel extends ProgressBar {
    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any determinate setting read from attrs.
        setIndeterminate(true);
    }
}
