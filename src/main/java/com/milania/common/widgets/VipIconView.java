/*
 * A text view styled in its constructor as a centred badge, with fixed colours and 10 sp text. It
 * shows "VIP" until setVipLevel sets a level.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small VIP badge: "VIP" and the member's level on a gold ground.
 */
public class VipIconView extends AppCompatTextView {

    public VipIconView(Context context) {
        this(context, null);
    }

    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10f);
        setTextColor(Color.parseColor("#5C3A10"));
        setBackgroundColor(Color.parseColor("#E8C98E"));
        setText("VIP");
    }

    /** Shows the level after "VIP", e.g. "VIP2"; a blank level shows "VIP". */
    public void setVipLevel(String vipLevel) {
        // Trims before both the blank test and the join, so " 3 " shows "VIP3" and "  " shows
        // "VIP".
        setText(vipLevel == null || vipLevel.trim().isEmpty() ? "VIP" : "VIP" + vipLevel.trim());
    }
}
