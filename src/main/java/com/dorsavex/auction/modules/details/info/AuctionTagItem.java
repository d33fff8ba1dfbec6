package com.dorsavex.auction.modules.details.info;

/**
 * A label and value pair. selected is false until set.
 */
public class AuctionTagItem {
    public String label;
    public String value;

    public boolean selected;
}
