/*
 * Adds nothing to AppCompatTextView. Its two constructors serve creation from code and inflation
 * from XML.
 */
package com.milania.common.widgets.autofit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the product cards' descriptions.
 */
public class AutoFitTextView extends AppCompatTextView {

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
