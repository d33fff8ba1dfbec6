/*
 * Holds a name, a checked flag and the list of files in one folder.
 */
package com.dorsavex.module.picker.bean;

import java.util.ArrayList;

/**
 * A folder of the album: one bucket of the media store, or the folder of all files.
 */
public class AlbumFolder {
    private String name;
    private boolean checked;
    /**
     * Final and created empty, so every folder always has a list to return.
     */
    private final ArrayList<AlbumFile> albumFiles = new ArrayList<>();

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

    public ArrayList<AlbumFile> getAlbumFileList() {
        // Returns the live list, so what AlbumFragment shows changes with it.
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
