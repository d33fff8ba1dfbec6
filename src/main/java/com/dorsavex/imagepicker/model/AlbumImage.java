/*
 * Carries one media store image's id, path, name, add time and checked flag, ordered by add time.
 */
package com.dorsavex.imagepicker.model;

/**
 * One image of the media store. Images sort newest first by the time they were added.
 */
public class AlbumImage implements Comparable<AlbumImage> {
    private int id;
    private String path;
    private String name;
    private long addTime;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(AlbumImage other) {
        // The arguments are swapped so a larger time sorts first: with times 200 and 100, the
        // image with 200 comes before the other.
        return Long.compare(other.addTime, addTime);
    }
}
