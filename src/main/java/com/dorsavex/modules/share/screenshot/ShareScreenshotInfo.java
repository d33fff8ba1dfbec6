/*
 * Parses one screenshot-share record from a JSON string holding sourcePath and localImagePath, and
 * exposes both values as strings that are never null.
 */
package com.dorsavex.modules.share.screenshot;

import android.text.TextUtils;

import com.milania.utils.Logger;

import org.json.JSONObject;

//分享单个截图信息
public class ShareScreenshotInfo {
    private String sourcePath;
    private String localImagePath;

    /**
     * Empty input or invalid JSON leaves both fields null. Parse errors are logged, not thrown.
     */
    public ShareScreenshotInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }

        try {
            JSONObject j = new JSONObject(info);
            sourcePath = j.optString("sourcePath", null);
            localImagePath = j.optString("localImagePath", null);
        } catch (Exception e) {
            Logger.reportException("ShareScreenshotInfo.init", e);
        }
    }

    /**
     * A missing value comes back as an empty string, so callers need no null check.
     */
    public String getLocalImagePath() {
        return null == localImagePath ? "" : localImagePath;
    }

    public String getSourcePath() {
        return null == sourcePath ? "" : sourcePath;
    }
}
