/*
 * Holds one feed entry shown as an article. On top of the fields inherited from FeedItem, it keeps
 * a subtitle, a tag for that subtitle, a thumbnail URL and a list of label and content pairs.
 * Every field is a plain holder with no checks or defaults, so any value that was never set stays
 * null.
 */
package com.dorsavex.lib.modules.mine.model;

import java.util.List;

public class ArticleItem extends FeedItem {
    /**
     * Each entry pairs a label with its text; the list is stored as given, so the caller and this
     * item share the same list.
     */
    private List<LabelContent> contents;
    private String subtitle;
    private String subtitleTag;
    private String thumbUrl;

    public ArticleItem(int type) {
        super(type);
    }

    public List<LabelContent> getContents() {
        return this.contents;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSubtitleTag() {
        return this.subtitleTag;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setContents(List<LabelContent> contents) {
        this.contents = contents;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleTag(String subtitleTag) {
        this.subtitleTag = subtitleTag;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * A static nested class, so instances exist without an enclosing ArticleItem; each holds one
     * label string and its content string.
     */
    public static class LabelContent {
        private String content;
        private String label;

        public String getContent() {
            return this.content;
        }

        public String getLabel() {
            return this.label;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
