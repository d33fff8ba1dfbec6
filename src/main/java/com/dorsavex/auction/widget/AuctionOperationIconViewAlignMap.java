/*
 * Builds a lookup from each Align constant's ordinal to a switch case number: CENTER gives 1, LEFT
 * gives 2, and any other constant stays 0.
 */
package com.dorsavex.auction.widget;

/**
 * Maps {@link AuctionOperationIconView.Align} values to switch case indexes.
 */
public final class AuctionOperationIconViewAlignMap {
    public static final int[] ALIGN_SWITCH_MAP = new int[AuctionOperationIconView.Align.values().length];

    static {
        ALIGN_SWITCH_MAP[AuctionOperationIconView.Align.CENTER.ordinal()] = 1;
        ALIGN_SWITCH_MAP[AuctionOperationIconView.Align.LEFT.ordinal()] = 2;
    }
}
