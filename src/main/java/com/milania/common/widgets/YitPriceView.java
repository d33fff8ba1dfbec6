/*
 * Sets its text straight from the price info's range text, with no formatting of its own.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.milania.common.price.PriceInfo;

/**
 * Shows a product's price range ("¥min" or "¥min~¥max") from its price info.
 */
public class YitPriceView extends AppCompatTextView {

    public YitPriceView(Context context) {
        super(context);
    }

    public YitPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(PriceInfo priceInfo) {
        // Needs priceInfo and its priceRange to be non-null; a null range text leaves the view
        // empty.
        setText(priceInfo.priceRange.rangeText);
    }
}
