/*
 * Carries one media store entry's path, folder, type, size, duration and the picker's checked and
 * enabled flags.
 */
package com.dorsavex.module.picker.bean;

/**
 * One image (media type 1) or video (2) of the media store. Files sort newest first; two files
 * are equal when their paths are.
 */
public class AlbumFile implements Comparable<AlbumFile> {
    private String filePath;
    private String folderName;
    private String mimeType;
    private long modifyDate;
    private int width;
    private int height;
    private long size;
    private long duration;
    /**
     * Compared against 2 by AlbumFragment to treat a file as a video.
     */
    private int mediaType;
    private boolean checked;
    /**
     * Starts true, so a file is tappable until something disables it.
     */
    private boolean enabled = true;

    @Override
    public int compareTo(AlbumFile other) {
        // The arguments are reversed for newest first: dates 200 and 100 give Long.compare(100,
        // 200) < 0, so 200 sorts earlier.
        return Long.compare(other.modifyDate, modifyDate);
    }

    @Override
    public boolean equals(Object obj) {
        // A null path is never equal to anything, even the same object, so such files are never
        // matched in lists.
        return obj instanceof AlbumFile && filePath != null && filePath.equals(((AlbumFile) obj).filePath);
    }

    @Override
    public int hashCode() {
        // Hashes the path alone, matching equals; null gives 0.
        return filePath == null ? 0 : filePath.hashCode();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
