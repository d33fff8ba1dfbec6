/*
 * One share channel, with the title, desc, linkUrl and imageUrl to use on it, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One channel a page can be shared to.
 */
public class Api_SHARE_ShareChannel implements JsonSerializable {

    /**
     * WEIXIN (chat), WEIXIN_TIMELINE (moments), QQ, WEIBO or SHARE_CODE (the share-code poster).
     */
    public String channel;
    /**
     * Each channel carries its own text and links, so the same page can share different content to
     * different channels.
     */
    public String title;
    public String desc;
    public String linkUrl;
    public String imageUrl;

    public static Api_SHARE_ShareChannel deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ShareChannel.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
