/*
 * Builds a title text that can begin with an inline video icon.
 */
package com.milania.common.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.milania.common.R;

/**
 * Product titles on cards.
 */
public class ProductTitleHelper {

    /**
     * Shows title, led by the video icon when the product has a detail video.
     */
    public static void setTitle(TextView titleView, String title, boolean hasDetailVideo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (hasDetailVideo) {
            // Of the two spaces, the span turns only the first into the icon; the second keeps a
            // gap, so "Oil" shows as icon, space, "Oil".
            builder.append("  ");
            builder.setSpan(new ImageSpan(titleView.getContext(), R.drawable.icon_art_product_video), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (title != null) {
            builder.append(title);
        }
        titleView.setText(builder);
    }
}
