package com.milania.common.tuple;

import com.milania.utils.DisplayUtils;

/**
 * Pixel sizes shared by the app's views.
 */
public class CommonDimens {
    /** Downward shift of icons drawn inside text, so they sit centred on the glyphs. */
    public static final int spanOffsetY = DisplayUtils.dpToPx(1f);
}
