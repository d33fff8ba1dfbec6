package com.dorsavex.auction.modules.details.info;

/**
 * A label and value pair. selected is false until set.
 */
public class AuctionTagItem {
    public String label;
    public String value;

    public boolean selected;

    /** A lot picture or video: the shown image (a video's cover), the original (a video's URL). */
    public String srcUrl;
    public String originUrl;
    public boolean videoTag;
}
