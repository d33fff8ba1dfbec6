/*
 * Flat share settings: every Api_SHARE_PageConfig field and every Api_SHARE_ShareInfo field at one
 * level, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Share settings in the form the share panel reads.
 */
public class Api_SHARE_ShareSettingV3 implements JsonSerializable {

    public String pageId;
    /**
     * No typed class is applied to these entries; each one stays a JsonObject.
     */
    public List<JsonObject> actionList;
    public List<Api_SHARE_ShareChannel> channelList;
    /**
     * This is the same int switch as directShare in Api_SHARE_ShareInfo; keep the two in step if
     * either changes type.
     */
    public int directShare;
    public String directLinkUrl;
    public String h5Url;
    public Api_SHARE_ReportEntity reportInfo;
    public JsonObject sharerInfo;
    public JsonObject shareCode;
    public String status;
    public String weiboContent;
    public String xcxUrl;
    public boolean xcxWithShareTickets;

    public static Api_SHARE_ShareSettingV3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ShareSettingV3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
