/*
 * Describes one collector for Api_ART_NftRecentCollectResp, mapped through ApiJson. It holds an
 * avatar url, an int user id, a user name, a link to the collector's hall page, and the collection
 * time, kept as a string rather than a Date.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One user who recently collected an art work.
 */
public class Api_ART_NftRecentCollectResp_CollectInfo implements JsonSerializable {

    public String headImgUrl;
    public int userId;
    public String userName;
    public String collectTime;
    public String collectionHallPageLink;

    public static Api_ART_NftRecentCollectResp_CollectInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ART_NftRecentCollectResp_CollectInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
