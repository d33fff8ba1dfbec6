/*
 * Inflates its own layout into itself and keeps the icon, title and badge text views for the
 * setters. Callers set the icon and title once and update the badge as counts change. Each setter
 * also decides its view's visibility, so the view keeps no other state.
 */
package com.dorsavex.lib.modules.mine.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorsavex.lib.modules.mine.R;

/**
 * One order state of the mine page: an icon over its title, with a badge counting the orders in
 * that state.
 */
public class MineOrderItemView extends RelativeLayout {
    private final TextView iconText;
    private final TextView titleText;
    private final TextView badgeText;

    public MineOrderItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views go inside this RelativeLayout, which is why
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.yit_mine_item_order_jump, this, true);
        iconText = findViewById(R.id.tv_order_jump_icon);
        titleText = findViewById(R.id.tv_order_jump_title);
        badgeText = findViewById(R.id.tv_order_jump_badge);
    }

    /**
     * A blank title hides the title line.
     */
    public void setIconAndTitle(String icon, String title) {
        iconText.setText(icon);
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * No badge for 0 or less; counts above 99 show as "99+".
     */
    public void setBadgeCount(int count) {
        badgeText.setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even when the badge is hidden. For example, 0 puts "0" on a gone badge,
        // 99 shows "99" and 150 shows "99+".
        badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
