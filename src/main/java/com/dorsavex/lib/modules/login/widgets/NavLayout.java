/*
 * Builds a navigation bar in code. The constructor adds a centred title and two square icon
 * TextViews, and callers then set the title text and the icons' click listeners.
 */
package com.dorsavex.lib.modules.login.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milania.utils.DisplayUtils;

/**
 * The login pages' navigation bar: a title with an icon at each end.
 */
public class NavLayout extends FrameLayout {
    private final TextView titleView;
    private final TextView leftIcon;
    private final TextView rightIcon;

    public NavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both icons are size by size pixels square, using the value DisplayUtils.dpToPx gives for
        // 44.
        int size = DisplayUtils.dpToPx(44f);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(17);
        // The title is added first, so the icons added after it are drawn above it wherever they
        // overlap.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        leftIcon = icon(context, "<", size, Gravity.START | Gravity.CENTER_VERTICAL);
        rightIcon = icon(context, "?", size, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView icon(Context context, String text, int size, int gravity) {
        TextView icon = new TextView(context);
        icon.setText(text);
        icon.setGravity(Gravity.CENTER);
        icon.setTextColor(0xFF333333);
        addView(icon, new LayoutParams(size, size, gravity));
        return icon;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Only the click listener changes; the icon keeps the "<" text set in the constructor.
     */
    public void setLeftIcon(View.OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    /**
     * Only the click listener changes; the icon keeps the "?" text set in the constructor.
     */
    public void setRightIcon(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
