// Stands in for SmartRefreshLayout's helpers (com.scwang.smartrefresh.layout.util.SmartUtil).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    /**
     * dp to whole pixels at the display's density, rounded.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
