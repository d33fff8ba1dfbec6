package com.milania.common.tuple;

import com.milania.utils.DisplayUtils;

/**
 * Pixel sizes shared by the app's views.
 */
public class CommonDimens {
    /** Downward shift of icons drawn inside text, so they sit centred on the glyphs. */
    public static final int spanOffsetY = DisplayUtils.dpToPx(1f);
    /** Least height of a card title line, so a title with a tag is as tall as one without. */
    public static final int TITLE_MIN_HEIGHT = DisplayUtils.dpToPx(20f);
    /** Text sizes in sp of a title and of the tag in front of it. */
    public static final int TITLE_TEXT_SIZE = 14;
    public static final float TAG_TEXT_SIZE = 10f;
    public static final float CORNER_RADIUS = DisplayUtils.dpToPx(2f);
    /** Padding inside a tag drawn in text. */
    public static final int SPAN_PADDING = DisplayUtils.dpToPx(2f);
    /** Side of the video icon drawn in a title. */
    public static final int VIDEO_ICON_SIZE = DisplayUtils.dpToPx(14f);
    /** Width of a rounded block's border line. */
    public static final int STROKE_WIDTH = DisplayUtils.dpToPx(0.5f);
    /** Gaps of page blocks: between a block's header or footer and its body, between items, around dividers, under an indicator. */
    public static final int HEADER_FOOTER_GAP = DisplayUtils.dpToPx(8f);
    public static final int contentGap = DisplayUtils.dpToPx(8f);
    public static final int dividerMargin = DisplayUtils.dpToPx(12f);
    public static final int INDICATOR_BOTTOM_MARGIN = DisplayUtils.dpToPx(8f);
    /** Tabs of a page: height of an image tab, side padding of a tab, width kept free beside the first tabs. */
    public static final int iconHeight = DisplayUtils.dpToPx(24f);
    public static final int edgePadding = DisplayUtils.dpToPx(12f);
    public static final int tabWidthOffset = DisplayUtils.dpToPx(10f);
}
