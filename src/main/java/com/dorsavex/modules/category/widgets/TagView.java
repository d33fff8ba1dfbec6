/*
 * Keeps a checked flag on a text view, and setChecked mirrors it into the view's selected state
 * and one of two text colours.
 */
package com.dorsavex.modules.category.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A category tag that shows whether it is the one picked.
 */
public class TagView extends AppCompatTextView {
    private boolean checked;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Nothing here toggles the flag on a tap, so the owner must call this. Every call resets the
     * text colour.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setTextColor(checked ? Color.parseColor("#C13B38") : Color.parseColor("#333333"));
    }
}
