/*
 * Base model for feed list rows, carrying the fields feed entries share: id, title, detail URL,
 * time, content type, segment, spm and a new-entry flag. ArticleItem, CommentItem and
 * ThumbnailItem extend it, and ThumbnailItem redirects segment to a field of its own. Every field
 * is a plain holder with no validation, so strings stay null and numbers stay 0 until set.
 */
package com.dorsavex.lib.modules.mine.model;

import com.milania.common.adapter.item.ItemViewType;

public class FeedItem extends ItemViewType {
    private String contentType;
    private String detailUrl;
    private long id;
    private boolean isNew;
    private String segment;
    private String spm;
    private long time;
    private String title;
    private String type;

    /**
     * The int goes to ItemViewType as the row's view type and is unrelated to the String type
     * field below; setType changes only that field.
     */
    public FeedItem(int type) {
        super(type);
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public long getId() {
        return this.id;
    }

    /**
     * The getter is named isNew while its setter is setIsNew, so both names must be used when
     * mapping this field.
     */
    public boolean isNew() {
        return this.isNew;
    }

    public String getSegment() {
        return this.segment;
    }

    public String getSpm() {
        return this.spm;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
