/*
 * Gathers everything a page shares and converts it through ApiJson. That covers the channel list,
 * the direct-share switch and links, report info, the raw sharer and share-code objects, the
 * status and weibo text, and the xcx fields.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * What is shared from a page and how.
 */
public class Api_SHARE_ShareInfo implements JsonSerializable {

    public List<Api_SHARE_ShareChannel> channelList;
    /**
     * 1 opens the share code instead of the share panel.
     */
    public int directShare;
    /**
     * directShare above is an int, not a boolean, and only the value 1 is described as switching
     * to the share code. A maintainer changing it should keep that value meaning intact.
     */
    public String directLinkUrl;
    public String h5Url;
    public Api_SHARE_ReportEntity reportInfo;
    /**
     * Kept as sent and passed on to the share panel.
     */
    public JsonObject sharerInfo;
    /**
     * Kept as sent and passed on to the share code page as JSON text.
     */
    public JsonObject shareCode;
    public String status;
    public String weiboContent;
    public String xcxUrl;
    /**
     * This is a primitive boolean, so a missing value reads as false.
     */
    public boolean xcxWithShareTickets;

    public static Api_SHARE_ShareInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ShareInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
