/*
 * Shared colour constants. Most are ARGB int values computed once by Color.parseColor when the
 * class first loads; a few are copied from other constants, and one is an Android resource id.
 * Because most come from method calls, they are not compile-time constants, and callers read them
 * from this class at runtime rather than having them inlined.
 */
package com.milania.common.tuple;

import android.graphics.Color;

import com.milania.common.R;

/**
 * Colour resources shared by the app's pages.
 */
public class AppColors {
    /** The picked top-level category. */
    public static final int checkedTitleColor = Color.parseColor("#C13B38");
    /** The picked sub-category. */
    public static final int checkedChildTitleColor = Color.parseColor("#C13B38");
    /** Sub-categories not picked. */
    public static final int uncheckedChildTitleColor = Color.parseColor("#666666");
    /** Bid and view counts of auction cards. */
    public static final int countTextColor = Color.parseColor("#666666");
    /** Prices of auction lots before and while they are bid on. */
    public static final int biddingPriceColor = Color.parseColor("#C13B38");
    /** Prices of finished auction lots. */
    public static final int finishedPriceColor = Color.parseColor("#333333");
    /**
     * Unlike the rest, this is a colour resource id, not a colour value. Pass it through a
     * resource lookup such as ContextCompat.getColor before drawing with it, and pass the others
     * straight to painting calls.
     */
    public static final int statusBarColor = R.color.white;
    /** Colour values (not resource ids) of countdowns before and during an event. */
    public static final int greenColor = Color.parseColor("#2E9B5B");
    public static final int redColor = Color.parseColor("#AD0E11");
    /** Colour values of a banner's page dots. */
    public static final int dotNormalColor = Color.parseColor("#66FFFFFF");
    /**
     * Set from Color.WHITE, a compile-time constant, so unlike the parsed values this one is
     * inlined into the code that reads it.
     */
    public static final int dotSelectColor = Color.WHITE;
    /** Colour values of a card's prices: a plain price, a sale price and the struck-out one. */
    public static final int priceColor = Color.parseColor("#666666");
    public static final int salePriceColor = Color.parseColor("#C13B38");
    /** Colour values of a price's label, and of an auction's starting price before it opens. */
    public static final int labelColor = Color.parseColor("#999999");
    public static final int auctionInitColor = Color.parseColor("#2E9B5B");
    /** Text of the "receive" entry on a coloured price row. */
    public static final int receiveTextColor = Color.WHITE;
    public static final int subTextColor = Color.parseColor("#666666");
    /** Colour values of a card's bar: sold out, and the text on an activity's colour. */
    public static final int soldOutBgColor = Color.parseColor("#F5F5F5");
    public static final int labelTextColor = Color.WHITE;
    /** Colour values of the tag in front of a card title. */
    public static final int TAG_BACKGROUND = Color.parseColor("#333333");
    public static final int TAG_TEXT = Color.WHITE;
    public static final int WHITE = Color.WHITE;
    /** Colour values of the social pages: texts, selected texts, actions, masks and popups. */
    public static final int textNormal = Color.parseColor("#333333");
    public static final int textSelected = Color.parseColor("#C13B38");
    public static final int highlight = Color.parseColor("#C13B38");
    public static final int highlightText = Color.parseColor("#FFE27A");
    /**
     * Aliases must stay below the constant they copy, because Java rejects a static initializer
     * that reads a later field by simple name. Changing textNormal changes colorTextNormal too.
     */
    public static final int colorTextNormal = textNormal;
    public static final int colorTextSelected = textSelected;
    public static final int colorTextAction = Color.parseColor("#C13B38");
    public static final int colorTextCounting = Color.parseColor("#999999");
    public static final int colorBackground = Color.WHITE;
    public static final int colorMask = Color.parseColor("#99000000");
    public static final int popupBackground = Color.parseColor("#66000000");
    /** Colour values of a discount line: the original price and a promotion. */
    public static final int originTextColor = Color.parseColor("#333333");
    public static final int promotionTextColor = Color.parseColor("#C13B38");
    /** Colour values of page blocks: the gap between blocks, a block with an unreadable background, a link hint. */
    public static final int SPACE_BG = Color.parseColor("#F5F5F5");
    public static final int MODULE_BG_DEFAULT = Color.WHITE;
    public static final int hintText = Color.parseColor("#333333");
    /** Colour values of page tabs. */
    public static final int tabNormal = Color.parseColor("#666666");
    public static final int tabSelected = Color.parseColor("#333333");
    /**
     * Same aliasing as colorTextNormal: these follow tabNormal and tabSelected.
     */
    public static final int tabNormalColor = tabNormal;
    public static final int tabSelectedColor = tabSelected;
    /** Colour values of the auction pages: page background, titles, sort tabs, activity states. */
    public static final int pageBackground = Color.parseColor("#F5F5F5");
    public static final int titleText = Color.parseColor("#333333");
    /**
     * titleTextColor follows titleText in the same way.
     */
    public static final int titleTextColor = titleText;
    public static final int subtitleText = Color.parseColor("#999999");
    public static final int selectedText = Color.parseColor("#333333");
    public static final int unselectedText = Color.parseColor("#999999");
    public static final int highlightBackground = Color.WHITE;
    public static final int auctionOngoing = Color.parseColor("#C13B38");
    public static final int auctionPreview = Color.parseColor("#58B38E");
    /**
     * The string has an alpha prefix, so what shows through depends on what is drawn beneath it.
     */
    public static final int LIVING_HINT_BG = Color.parseColor("#B3C13B38");
    /** Order buttons: the default stroke and the plain fill (the highlighted fill is highlight). */
    public static final int CD2D2D2 = Color.parseColor("#D2D2D2");
    public static final int background = Color.WHITE;
    /** Hairline between a popup's header and its content. */
    public static final int divider = Color.parseColor("#EEEEEE");
    /** Colour values of a page's title bar: plain, and on the accent colour. */
    public static final int BACKGROUND = Color.WHITE;
    public static final int TEXT = Color.parseColor("#333333");
    public static final int BACKGROUND_ACCENT = Color.parseColor("#C13B38");
    public static final int TEXT_ON_ACCENT = Color.WHITE;
}
