/*
 * Builds the title bar in code as a RelativeLayout with two children: a 45 dp square back view and
 * a divider, both pinned to the bottom edge. The setters change the icon text, its size, the
 * divider's visibility and the back tap callback after construction.
 */
package com.dorsavex.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.DisplayUtils;

/**
 * Title bar of the craftsman pages: a back icon at the left and a divider along the bottom.
 */
public class CraftTitleView extends RelativeLayout {
    private final YitIconTextView backView;
    private final View divider;

    /**
     * Told when the back icon is tapped.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public CraftTitleView(Context context) {
        this(context, null);
    }

    public CraftTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new YitIconTextView(context);
        backView.setGravity(Gravity.CENTER);
        backView.setTextColor(Color.BLACK);
        // With no horizontal rule, RelativeLayout places the square at the left. Aligning it to
        // the bottom keeps it on the bottom edge whatever the bar's height.
        int side = DisplayUtils.dpToPx(45);
        LayoutParams backParams = new LayoutParams(side, side);
        backParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(backView, backParams);

        divider = new View(context);
        divider.setBackgroundColor(0xffeeeeee);
        // A height of 1 is in pixels, so the line is one pixel thick on every density. The divider
        // is added last, so it draws over the back square's bottom row.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);
    }

    public void setBackIcon(String icon) {
        backView.setText(icon);
    }

    /**
     * Icon size in sp.
     */
    public void setBackIconSize(int size) {
        // With COMPLEX_UNIT_SP, a size of 20 follows the user's font scale as well as the screen
        // density.
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        // Each call replaces the back view's click listener, so only the latest listener is told.
        backView.setOnClickListener(v -> listener.onBackClick());
    }
}
