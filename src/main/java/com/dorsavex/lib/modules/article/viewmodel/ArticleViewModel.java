package com.dorsavex.lib.modules.article.viewmodel;

import com.milania.common.widgets.video.VideoSource;

/**
 * A VideoSource that also carries the id of the page it belongs to.
 */
public class ArticleViewModel extends VideoSource {

    private String pageId;


    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
