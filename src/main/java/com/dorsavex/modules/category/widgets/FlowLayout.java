/*
 * Makes a flexbox container that wraps its children onto further rows instead of squeezing them
 * into one.
 */
package com.dorsavex.modules.category.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays its children out in rows, starting a new row when one is full.
 */
public class FlowLayout extends FlexboxLayout {

    public FlowLayout(Context context) {
        // Delegates with null attributes, so wrapping is set in one place.
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
