/*
 * Share settings of one page: a pageId, raw actionList entries, and an Api_SHARE_ShareInfo holding
 * channels and report data. All of it is converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Share settings of a page.
 */
public class Api_SHARE_PageConfig implements JsonSerializable {

    public String pageId;
    /**
     * Kept as sent and passed on to the share panel.
     */
    public List<JsonObject> actionList;
    /**
     * Holds the same share fields that Api_SHARE_ShareSettingV3 lists flat, beside pageId and
     * actionList.
     */
    public Api_SHARE_ShareInfo shareInfo;

    public static Api_SHARE_PageConfig deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_PageConfig.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
