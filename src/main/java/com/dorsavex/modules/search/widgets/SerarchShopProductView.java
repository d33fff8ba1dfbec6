/*
 * Builds a vertical product cell in code: a picture 100dp tall, the price in red below it, then
 * the daily price in grey with a strike-through. setProduct sets the picture, both prices, the
 * second price's visibility and the whole cell's click listener on every call, so a reused cell
 * keeps nothing from its last product.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milania.common.image.ImageLoader;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.utils.DisplayUtils;

/**
 * A product of a shop result: its picture, price and, when higher, the struck-through daily price.
 */
public class SerarchShopProductView extends LinearLayout {
    private final ImageView imageView;
    private final TextView priceView;
    private final TextView dailyPriceView;

    public SerarchShopProductView(Context context) {
        this(context, null);
    }

    public SerarchShopProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The width follows the parent, and the height is a fixed 100dp converted to pixels,
        // whatever the image's size.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(100)));
        priceView = new TextView(context);
        priceView.setTextColor(Color.parseColor("#C13B38"));
        addView(priceView);
        dailyPriceView = new TextView(context);
        dailyPriceView.setTextColor(Color.parseColor("#999999"));
        // This sets the paint flags outright, so any flags the paint had before are replaced by
        // strike-through plus anti-aliasing.
        dailyPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        addView(dailyPriceView);
    }

    /**
     * Prices in cents.
     */
    public void setProduct(String thumbnailUrl, int price, int dailyPrice, View.OnClickListener listener) {
        ImageLoader.loadImageSafe(imageView, thumbnailUrl);
        // NumberFormatUtils.formatCents formats the cents, and the yuan sign is put in front.
        priceView.setText("¥" + NumberFormatUtils.formatCents(price));
        // The daily price shows only when it is strictly higher. With price 1990 and dailyPrice
        // 2990 it appears; an equal or lower daily price hides it, though its text is still set.
        dailyPriceView.setVisibility(dailyPrice > price ? VISIBLE : GONE);
        dailyPriceView.setText("¥" + NumberFormatUtils.formatCents(dailyPrice));
        setOnClickListener(listener);
    }
}
