/*
 * Adds no behaviour to AppCompatImageView. Its one constructor takes attributes, so the view is
 * made from layouts or by subclasses such as ScaleSelectableRoundImageView.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners the layout may round.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
