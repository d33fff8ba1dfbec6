/*
 * Extends VideoSource with a page id and video metadata (id, byte size, duration, cover image
 * URL). Each value is held in a plain field with a getter and setter, with no checks or
 * conversion.
 */
package com.dorsavex.lib.modules.article.viewmodel;

import com.milania.common.widgets.video.VideoSource;

public class ArticleViewModel extends VideoSource {

    /**
     * Page identifier kept alongside the video; no format is enforced.
     */
    private String pageId;
    /** The video's id, its file size in bytes, its length and its cover image. */
    private int videoId;
    /**
     * Held as long so that sizes above Integer.MAX_VALUE bytes, about 2 GB, still fit.
     */
    private long videoSize;
    private int duration;
    private String firstViewurl;


    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFirstViewurl() {
        return firstViewurl;
    }

    public void setFirstViewurl(String firstViewurl) {
        this.firstViewurl = firstViewurl;
    }
}
