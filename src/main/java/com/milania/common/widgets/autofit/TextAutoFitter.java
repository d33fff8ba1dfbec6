/*
 * Finds the text size, in SP, at which a sample string of a given number of wide characters just
 * stays narrower than a pixel width. It starts from the given size and steps by 0.5. Results go
 * into a static concurrent map keyed only by width and length, so the paint and starting size only
 * matter on the first call for each pair.
 */
package com.milania.common.widgets.autofit;

import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextAutoFitter {
    private static final Map<String, Float> textSizeCache = new ConcurrentHashMap<>();

    /**
     * 文字自适应宽度
     *
     * @param p                绘画
     * @param displayMetrics   显示数据
     * @param width            宽度
     * @param expectTextLength 预计文字长度
     * @param sizeSP           原始文字大小参数
     * @return 根据宽度返回文字大小
     */
    public static float computeTextSize(TextPaint p, DisplayMetrics displayMetrics, int width, int expectTextLength, float sizeSP) {
        // Width 300 and length 10 give the key "300_10".
        String key = width + "_" + expectTextLength;
        if (textSizeCache.containsKey(key)) {
            return textSizeCache.get(key); //从缓存取尺寸
        }
        TextPaint paint = new TextPaint();
        // Copying into a fresh paint leaves the caller's text size untouched.
        paint.set(p);
        String exampleStr = null;
        String init = "酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷酷";
        if (expectTextLength <= 50) {
            exampleStr = init.substring(0, expectTextLength);
        } else {
            //预计输入字符串长度太长的时候
            StringBuilder sb = new StringBuilder(init);
            while (null == exampleStr) {
                sb.append(init);
                if (expectTextLength <= sb.length()) {
                    exampleStr = sb.substring(0, expectTextLength);
                }
            }
        }
        //未指定文字大小时默认 14sp
        if (sizeSP <= 0) {
            sizeSP = 14;
        }
        // The SP value is converted to pixels with the display's scale, so it is measured against
        // width in pixels while the returned value stays in SP.
        float sizeTentative = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSP, displayMetrics);
        paint.setTextSize(sizeTentative);
        float size = paint.measureText(exampleStr);
        // Growing works like this: starting at 14, if 15.5 still fits and 16 first reaches the
        // width, the loop stops at 16 and steps back, returning 15.5, the largest size tried that
        // stays under the width.
        if (size < width) {
            //逐步放大直到超出宽度，再退回一步
            do {
                sizeSP += 0.5;
                sizeTentative = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSP, displayMetrics);
                paint.setTextSize(sizeTentative);
                size = paint.measureText(exampleStr);
            } while (size < width);

            sizeSP -= 0.5;
        } else {
            // Shrinking returns the first size that measures under the width, e.g. 12.5 if 13
            // still fills it. The sizeSP > 0 guard ends at 0 and returns 0 when no smaller size
            // fits.
            do {
                sizeSP -= 0.5;
                sizeTentative = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSP, displayMetrics);
                paint.setTextSize(sizeTentative);
                size = paint.measureText(exampleStr);
            } while (size >= width && sizeSP > 0);
        }

        textSizeCache.put(key, sizeSP); //缓存尺寸
        return sizeSP;
    }
}
