/*
 * Reports whether an EditText's text is taller than its visible area by comparing the layout
 * height with the view height minus the compound padding.
 */
package com.dorsavex.modules.social.publish.util;

import android.widget.EditText;

public class ScrollableEditTextChecker {
    /**
     * 检查EditText是否可以滚动
     */
    public static boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            // For example, with range 100 and scrollY 0, the check 0 < 99 gives true.
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }
}
