/*
 * A FeedItem with a thumbnail URL and a subtitle. It overrides getSegment and setSegment to use
 * its own segment2 field, so the segment field inherited from FeedItem is never written through
 * these accessors.
 */
package com.dorsavex.lib.modules.mine.model;

public class ThumbnailItem extends FeedItem {
    private String segment2;
    private String subTitle;
    private String thumbUrl;

    public ThumbnailItem(int type) {
        super(type);
    }

    /**
     * Both accessors must stay overridden together; overriding only one would split reads and
     * writes across two different fields.
     */
    @Override
    public String getSegment() {
        return this.segment2;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public void setSegment(String segment) {
        this.segment2 = segment;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
