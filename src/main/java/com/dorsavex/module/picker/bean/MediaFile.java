/*
 * Carries one picked file's path, cover, video path and size as a Parcelable and as JSON. The
 * parcel constructor reads the fields in the exact order writeToParcel writes them. toJson and
 * fromJson round-trip the same six keys, with absent keys restored as null or 0.
 */
package com.dorsavex.module.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picked photo or video as the picker hands it on: its path, size, and for a video its file and
 * cover. Travels in intents and, as JSON, in saved drafts.
 */
public class MediaFile implements Parcelable {
    private String id;
    private String path;
    private String cover;
    private String videoPath;
    private int width;
    private int height;

    public MediaFile() {
    }

    /**
     * Must read in the same order as writeToParcel writes, or the fields shift into each other.
     */
    protected MediaFile(Parcel in) {
        id = in.readString();
        path = in.readString();
        cover = in.readString();
        videoPath = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };

    /**
     * Writes id, path, cover, videoPath, width, then height, the order the parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(cover);
        dest.writeString(videoPath);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are simply absent
            // from the text.
            object.put("id", id);
            object.put("path", path);
            object.put("cover", cover);
            object.put("videoPath", videoPath);
            object.put("width", width);
            object.put("height", height);
        } catch (JSONException e) {
            // A JSONException gives an empty string instead of partial JSON.
            return "";
        }
        return object.toString();
    }

    /**
     * Null when the text is not a JSON object.
     */
    public static MediaFile fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            MediaFile file = new MediaFile();
            // The null fallback means an absent key comes back as null, which matches how toJson
            // leaves null fields out.
            file.id = object.optString("id", null);
            file.path = object.optString("path", null);
            file.cover = object.optString("cover", null);
            file.videoPath = object.optString("videoPath", null);
            // An absent or non-numeric width reads as 0.
            file.width = object.optInt("width");
            file.height = object.optInt("height");
            return file;
        } catch (Exception e) {
            // Any exception while parsing gives null instead of a half-filled file.
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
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
}
