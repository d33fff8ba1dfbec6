/*
 * Prefixes a product name in a TextView with a video icon drawn as an inline image span.
 * setTagText uses an ImageSpan subclass that centres its drawable on the line. The other path
 * decodes the icon bitmap and scales it against the view's text size through SpanBuilder.
 * setTagTextWithConfig only passes the price info's hasVideo flag to setTagTextWithIcon, which
 * falls back to plain text when the flag is false.
 */
package com.milania.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.milania.common.R;
import com.milania.common.price.PriceInfo;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.utils.span.SpanBuilder;
import com.milania.common.utils.span.style.ScaledBitmapSpan;
import com.milania.utils.DisplayUtils;

public final class TagTextHelper {

    public static void setTagText(TextView tv, String name) {
        VerticalCenterImageSpan span = new VerticalCenterImageSpan(tv.getContext(), R.drawable.icon_video_product_normal);
        SpannableString spannableString = new SpannableString("  " + name);
        // The span covers only the first of the two leading spaces, so the icon replaces it and
        // the second space stays as a gap before the name.
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * info must be non-null, because hasVideo is read without a check.
     */
    public static void setTagTextWithConfig(TextView tv, String name, PriceInfo info) {
        setTagTextWithIcon(tv, name, info.hasVideo);
    }

    public static void setTagTextWithIcon(TextView tv, String name, boolean hasIcon) {
        if (tv == null || tv.getContext() == null || name == null) {
            return;
        }
        Context context = tv.getContext();
        if (hasIcon) {
            float textSize = tv.getTextSize();
            SpanBuilder spanBuilder = new SpanBuilder();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_video_product_normal);
            int bitmapW = bitmap.getWidth();
            // smaller icon for small text
            bitmapW = DisplayUtils.px2dp(textSize) < 14 ? (int) (bitmapW * 0.65) : (int) (bitmapW * 0.8);
            ScaledBitmapSpan span = new ScaledBitmapSpan(context, bitmap, bitmapW, bitmapW);
            span.setAlign(2);
            spanBuilder.appendSpan(span);
            spanBuilder.append(" ");
            spanBuilder.append(name);
            tv.setText(spanBuilder.build());
        } else {
            tv.setText(name);
        }
    }

    public static class VerticalCenterImageSpan extends ImageSpan {
        public VerticalCenterImageSpan(Context context, int imageRes) {
            super(context, imageRes);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                         int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();

            // Centres the drawable between the line's top and bottom, then shifts it by a shared
            // offset. For top 0, bottom 60 and a drawable 48 high, the drawable lands at 6 plus
            // the offset.
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top + CommonDimens.spanOffsetY;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            // Rewrites the line metrics around half the drawable height, using a quarter of the
            // font height. For a 48 px drawable and 40 px font, centerY is 24 and fontRadius 10,
            // so ascent is -34 and descent is 14.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = drHeight / 2;
                int fontRadius = fontHeight / 4;
                fm.ascent = -(centerY + fontRadius);
                fm.top = fm.ascent;
                fm.bottom = centerY - fontRadius;
                fm.descent = fm.bottom;
            }

            // The span's width is the right edge of the drawable's bounds.
            return rect.right;
        }
    }
}
