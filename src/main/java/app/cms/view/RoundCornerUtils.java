/*
 * Builds rounded-corner shapes: an outline provider inset by the view's padding that can round
 * just one pair of corners, and a stroked GradientDrawable.
 */
package app.cms.view;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.milania.common.tuple.CommonDimens;

public class RoundCornerUtils {
    /**
     * topClipMargin picks which corners are round. 1 extends the bottom edge (top corners round),
     * 3 the top edge (bottom round), 2 the right edge (left round) and 4 the left edge (right
     * round). Any other value rounds all four corners.
     */
    public static ViewOutlineProvider createOutlineProvider(int radius, int topClipMargin) {
        return new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                if (view == null) return;
                int w = view.getWidth();
                int h = view.getHeight();
                // The horizontal inset uses paddingLeft on both sides, and the vertical inset uses
                // paddingTop at both top and bottom. For example, a 200x100 view with no padding,
                // radius 16 and mode 1 gets the rectangle (0,0,200,116).
                int left_right = view.getPaddingLeft();
                int max_min = view.getPaddingTop();
                // A view that has not been laid out yet leaves the outline unchanged.
                if (w > 0 && h > 0) {
                    // stretch one side past the view by the radius so only the opposite corners stay round
                    if (1 == topClipMargin) {
                        outline.setRoundRect(left_right, max_min, w - left_right, h - max_min + radius, radius);
                    } else if (3 == topClipMargin) {
                        outline.setRoundRect(left_right, max_min - radius, w - left_right, h - max_min, radius);
                    } else if (2 == topClipMargin) {
                        outline.setRoundRect(left_right, max_min, w - left_right + radius, h - max_min, radius);
                    } else if (4 == topClipMargin) {
                        outline.setRoundRect(left_right - radius, max_min, w - left_right, h - max_min, radius);
                    } else {
                        outline.setRoundRect(left_right, max_min, w - left_right, h - max_min, radius);
                    }
                }
            }
        };
    }

    /**
     * Sets only the corner radius and a border of CommonDimens.STROKE_WIDTH in borderColor; no
     * fill color is set.
     */
    public static GradientDrawable createRoundDrawable(int borderColor, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(CommonDimens.STROKE_WIDTH, borderColor);
        return gradientDrawable;
    }
}
