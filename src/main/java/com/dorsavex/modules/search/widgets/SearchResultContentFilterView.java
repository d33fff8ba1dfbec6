/*
 * A text switch that keeps its on/off state in the view's selected flag. Each tap flips the flag,
 * recolours the text, then reports the new state to the callback if one is set.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.milania.utils.DisplayUtils;

/**
 * A "filter" switch above the results: each tap turns it on or off and tells the callback.
 */
public class SearchResultContentFilterView extends AppCompatTextView {
    /**
     * Null until set; taps before then change the state without telling anyone.
     */
    private ClickChangeStateCallback clickChangeStateCallback;

    public interface ClickChangeStateCallback {
        void onClickChangeState(boolean selected);
    }

    public SearchResultContentFilterView(Context context) {
        this(context, null);
    }

    public SearchResultContentFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("筛选");
        setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dpToPx(10);
        setPadding(padding, padding, padding, padding);
        // Run once at construction so the text starts in the unselected colour.
        showState();
        setOnClickListener(v -> {
            // The state is flipped and drawn before the callback runs, so the callback already
            // sees isSelected at its new value.
            setSelected(!isSelected());
            showState();
            if (clickChangeStateCallback != null) {
                clickChangeStateCallback.onClickChangeState(isSelected());
            }
        });
    }

    private void showState() {
        setTextColor(isSelected() ? Color.parseColor("#C13B38") : Color.parseColor("#333333"));
    }

    public void setClickChangeStateCallback(ClickChangeStateCallback callback) {
        clickChangeStateCallback = callback;
    }
}
