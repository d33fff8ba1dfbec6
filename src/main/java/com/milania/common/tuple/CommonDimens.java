/*
 * Shared size constants. Most are pixel ints from DisplayUtils.dpToPx, evaluated once when the
 * class first loads, so they reflect the display density at that moment. A few are float copies,
 * sp text sizes that are not pixels, or aliases of other entries. The method-call values are read
 * from this class at runtime, while the plain sp literals are inlined into callers.
 */
package com.milania.common.tuple;

import com.milania.utils.DisplayUtils;

/**
 * Pixel sizes shared by the app's views.
 */
public class CommonDimens {
    /** Left and right padding of a page's cards. */
    public static final int horizontalPadding = DisplayUtils.dpToPx(12f);
    /** Downward shift of icons drawn inside text, so they sit centred on the glyphs. */
    public static final int spanOffsetY = DisplayUtils.dpToPx(1f);
    /** Least height of a card title line, so a title with a tag is as tall as one without. */
    public static final int TITLE_MIN_HEIGHT = DisplayUtils.dpToPx(20f);
    /** Text sizes in sp of a title and of the tag in front of it. */
    public static final int TITLE_TEXT_SIZE = 14;
    public static final float TAG_TEXT_SIZE = 10f;
    /**
     * A float, but it holds the int result of dpToPx, so any fraction is gone before widening.
     */
    public static final float CORNER_RADIUS = DisplayUtils.dpToPx(2f);
    /** Padding inside a tag drawn in text. */
    public static final int SPAN_PADDING = DisplayUtils.dpToPx(2f);
    /** Side of the video icon drawn in a title. */
    public static final int VIDEO_ICON_SIZE = DisplayUtils.dpToPx(14f);
    /** Side padding of a page's content, and the margin around a dialog's content. */
    public static final int PAGE_PADDING = DisplayUtils.dpToPx(15f);
    public static final int contentMargin = DisplayUtils.dpToPx(20f);
    /**
     * contentPadding, pagePadding, titlePadding and childProbeX copy PAGE_PADDING, so changing
     * PAGE_PADDING moves all of them. Each copy must stay below it, since Java rejects a forward
     * reference in a static initializer.
     */
    public static final int contentPadding = PAGE_PADDING;
    public static final int contentBottomPadding = DisplayUtils.dpToPx(10f);
    /** Rise of a card as it is revealed. */
    public static final int OPEN_TRANSLATION = DisplayUtils.dpToPx(30f);
    /** Gaps between the lines and the items of a wrapping row of tags, and the padding in a tag. */
    public static final int lineVerticalSpacing = DisplayUtils.dpToPx(10f);
    public static final int lineHorizontalSpacing = DisplayUtils.dpToPx(10f);
    public static final int itemHorizontalPadding = DisplayUtils.dpToPx(12f);
    public static final int itemVerticalPadding = DisplayUtils.dpToPx(6f);
    /** Spacing of an article's body: side padding, gap under a block and between sections. */
    public static final int pagePadding = PAGE_PADDING;
    public static final int itemSpacing = DisplayUtils.dpToPx(10f);
    public static final int sectionSpacing = DisplayUtils.dpToPx(20f);
    /** Width of a rounded block's border line. */
    public static final int STROKE_WIDTH = DisplayUtils.dpToPx(0.5f);
    /** Gaps of page blocks: between a block's header or footer and its body, between items, around dividers, under an indicator. */
    public static final int HEADER_FOOTER_GAP = DisplayUtils.dpToPx(8f);
    public static final int contentGap = DisplayUtils.dpToPx(8f);
    public static final int dividerMargin = DisplayUtils.dpToPx(12f);
    public static final int INDICATOR_BOTTOM_MARGIN = DisplayUtils.dpToPx(8f);
    /** A scale of sizes, from tiny to extra large. */
    public static final int sizeTiny = DisplayUtils.dpToPx(2f);
    public static final int sizeXxSmall = DisplayUtils.dpToPx(3f);
    public static final int sizeXSmall = DisplayUtils.dpToPx(4f);
    public static final int sizeSmall = DisplayUtils.dpToPx(6f);
    public static final int sizeMedium = DisplayUtils.dpToPx(10f);
    public static final int sizeLarge = DisplayUtils.dpToPx(16f);
    public static final int sizeXLarge = DisplayUtils.dpToPx(22f);
    /** Tabs of a page: height of an image tab, side padding of a tab, width kept free beside the first tabs. */
    public static final int iconHeight = DisplayUtils.dpToPx(24f);
    public static final int edgePadding = DisplayUtils.dpToPx(12f);
    public static final int tabWidthOffset = DisplayUtils.dpToPx(10f);
    /** Order buttons: stroke, corner radius and padding. */
    public static final int strokeWidth = DisplayUtils.dpToPx(0.5f);
    /**
     * A float for drawing calls that take one; it still carries the int result of dpToPx.
     */
    public static final float cornerRadius = DisplayUtils.dpToPx(15f);
    public static final int paddingHorizontal = DisplayUtils.dpToPx(12f);
    public static final int paddingVertical = DisplayUtils.dpToPx(6f);
    /** Margins of a horizontal card row: at its edges and between cards. */
    public static final int edgeMargin = DisplayUtils.dpToPx(15f);
    public static final int itemGap = DisplayUtils.dpToPx(8f);
    /** What a lone card of a row leaves of the display width: both edge margins. */
    public static final int singleItemWidthOffset = 2 * edgeMargin;
    /** Top padding of the price row's right column, by style: presale, subsidy, normal. */
    public static final int presalePaddingTop = DisplayUtils.dpToPx(6f);
    public static final int subsidyPaddingTop = DisplayUtils.dpToPx(10f);
    public static final int normalPaddingTop = DisplayUtils.dpToPx(4f);
    /** Section titles of a detail page: side and bottom padding, and the gap above the title. */
    public static final int titlePadding = PAGE_PADDING;
    public static final int titlePaddingTop = DisplayUtils.dpToPx(20f);
    /** The x at which a list is probed for the child under a pinned bar. */
    public static final float childProbeX = PAGE_PADDING;
}
