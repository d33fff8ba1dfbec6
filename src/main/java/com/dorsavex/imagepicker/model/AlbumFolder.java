/*
 * Holds an album's id, name, checked flag and its images in the order they were added.
 */
package com.dorsavex.imagepicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An album: a bucket of the media store, or the album of all images.
 */
public class AlbumFolder {
    private int id;
    private String name;
    private boolean checked;
    /**
     * Never replaced, and getImages hands out this same list, so changes made through it show in
     * the folder.
     */
    private final List<AlbumImage> images = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<AlbumImage> getImages() {
        return images;
    }

    public void addImage(AlbumImage image) {
        images.add(image);
    }
}
