/*
 * Builds one TextView tab per non-empty title and marks the current tab by its text colour. A tap
 * marks that tab, then reports its index to the tab listener. setCurrentTab only recolours the
 * tabs, and it brackets the change with the animation listener's start and end calls. setData
 * marks no tab, so a caller calls setCurrentTab after it.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milania.utils.DisplayUtils;

/**
 * A row of tab buttons, one for each non-empty title; the current one is marked. Checking a tab
 * by hand tells the tab listener; the animation listener hears the start and end of each move of
 * the mark.
 */
public class TabBtnsView extends LinearLayout {

    public interface OnTabCheckedListener {
        void onTabChecked(int index);
    }

    public interface OnTabAnimationListener {
        void onAnimationEnd();

        void onAnimationStart();
    }

    private OnTabCheckedListener onTabCheckedListener;
    private OnTabAnimationListener onAnimationListener;

    public TabBtnsView(Context context) {
        this(context, null);
    }

    public TabBtnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabCheckedListener(OnTabCheckedListener listener) {
        onTabCheckedListener = listener;
    }

    public void setOnAnimationListener(OnTabAnimationListener listener) {
        onAnimationListener = listener;
    }

    public void setData(String[] titles) {
        // Clears the old tabs, so repeated calls don't stack them.
        removeAllViews();
        for (String title : titles) {
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            // Counts only the tabs already added, so titles {"A", "", "B"} give A index 0 and B
            // index 1.
            final int index = getChildCount();
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dpToPx(10f);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                // Marks the tab before notifying, so the listener sees the new tab already marked.
                setCurrentTab(index, true);
                if (onTabCheckedListener != null) {
                    onTabCheckedListener.onTabChecked(index);
                }
            });
            addView(tab);
        }
    }

    /**
     * Marks the tab at index; animate tells the animation listener of the move.
     */
    public void setCurrentTab(int index, boolean animate) {
        // Both calls run in this one pass: start before the recolouring and end right after it.
        if (animate && onAnimationListener != null) {
            onAnimationListener.onAnimationStart();
        }
        // An index outside the children leaves every tab in the unmarked colour. The cast holds
        // because setData adds only TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? 0xFFC13B38 : 0xFF333333);
        }
        if (animate && onAnimationListener != null) {
            onAnimationListener.onAnimationEnd();
        }
    }
}
