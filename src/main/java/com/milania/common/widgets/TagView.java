/*
 * Rebuilds a row of small text labels from a tag list each time setTags is called. The capped
 * overload cuts the list and passes it to the other.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_BriefTag;
import com.milania.utils.DisplayUtils;

import java.util.List;

/**
 * A row of a product's tags, one label each, in the tag's colour while the product can be bought
 * and in grey otherwise. Without tags the row is hidden.
 */
public class TagView extends LinearLayout {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As setTags, showing at most max tags.
     */
    public void setTags(List<Api_PRODUCT_BriefTag> tags, boolean enabled, int max) {
        // Five tags with max 3 show the first three. A null list passes through and hides the row.
        setTags(tags == null || tags.size() <= max ? tags : tags.subList(0, max), enabled);
    }

    public void setTags(List<Api_PRODUCT_BriefTag> tags, boolean enabled) {
        // Drops the previous labels before any early return, so an empty list leaves the row blank
        // as well as hidden.
        removeAllViews();
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (Api_PRODUCT_BriefTag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.label);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Grey is the default, and only an enabled row with a tag colour replaces it.
            int color = Color.parseColor("#999999");
            if (enabled && !TextUtils.isEmpty(tag.color)) {
                try {
                    color = Color.parseColor(tag.color);
                } catch (IllegalArgumentException ignored) {
                    // a colour the app can't read keeps the grey
                }
            }
            label.setTextColor(color);
            // Right padding of 4 dp spaces the labels apart.
            label.setPadding(0, 0, DisplayUtils.dpToPx(4), 0);
            addView(label);
        }
    }
}
