/*
 * Pairs a source path with a local image path and renders them as a JSON string through toString.
 */
package com.milania.common.imagepayload;

import android.text.TextUtils;

import org.json.JSONObject;

public class LocalImage {

    private String sourcePath;

    private String localImagePath;

    public LocalImage(String sourcePath, String localImagePath) {
        this.sourcePath = sourcePath;
        this.localImagePath = localImagePath;
    }

    /**
     * Empty or null paths are left out, so two empty paths yield "{}"; any exception while
     * building yields an empty string instead.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(sourcePath)) {
                json.put("sourcePath",sourcePath);
            }

            if (!TextUtils.isEmpty(localImagePath)) {
                json.put("localImagePath",localImagePath);
            }
            return json.toString();
        } catch (Exception e) {
        }

        return "";
    }
}
