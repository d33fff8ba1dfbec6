/*
 * An immutable pair of a video's path and its display duration string, both fixed at construction.
 */
package com.dorsavex.imagepicker.model;

/**
 * One video of the media store with its duration as shown on its tile.
 */
public class AlbumVideo {
    private final String path;
    private final String during;

    public AlbumVideo(String path, String during) {
        this.path = path;
        this.during = during;
    }

    public String getPath() {
        return path;
    }

    public String getDuring() {
        return during;
    }
}
