package com.milania.common.widgets.video;

/**
 * A video to play, by its address.
 */
public class VideoSource {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
