/*
 * A text view built in code and used as a button row: text centred both ways, at least 45dp tall,
 * in a fixed text color.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.milania.utils.DisplayUtils;

/**
 * A full-width button row with its text centred.
 */
public class BtnELayout extends AppCompatTextView {

    public BtnELayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(DisplayUtils.dpToPx(45f));
        setTextColor(0xFF333333);
    }
}
