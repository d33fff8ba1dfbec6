/*
 * Small helpers that parse color strings with a fallback and halve integer sizes, either to pixels
 * through dp conversion or to a plain float.
 */
package app.cms.view;

import android.graphics.Color;

import com.milania.utils.DisplayUtils;

public class ColorSizeUtils {
    public static int parseColorOr(String color, int errorColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return errorColor;
        }
    }

    public static int scaleHalf(int value) {
        // Zero or negative sizes give 0.
        if (value <= 0) return 0;
        return DisplayUtils.dpToPx(value * 1f/2f);
    }

    public static float halfFloat(int value) {
        return value * 1f/2f;
    }
}
