/*
 * A plain holder for one video's address, size, sound, title and progress; YtVideoView.setUp reads
 * its URL and mute flag.
 */
package com.milania.common.widgets.video;

/**
 * A video to play, by its address.
 */
public class VideoSource {
    /**
     * Parsed as a Uri by YtVideoView.setUp, so it must be set before the source is passed there.
     */
    private String url;
    /** The video's own size in pixels, 0 when unknown, and whether it plays without sound. */
    private int width;
    private int height;
    private boolean mute;
    /** The title shown over the video, and how far it has played, in percent. */
    private String title;
    private int progress;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
