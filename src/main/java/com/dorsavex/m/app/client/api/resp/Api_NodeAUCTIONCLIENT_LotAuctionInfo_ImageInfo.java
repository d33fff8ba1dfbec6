/*
 * Carries a lot's videos and banner images and moves them between a Gson JsonObject and this
 * object, with both directions handed to ApiJson and no logic of its own.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Banner images and videos of a lot.
 */
public class Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo implements JsonSerializable {

    /**
     * Each element is an Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video holding its own id, url and
     * thumbnail.
     */
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video> videoList;
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_Image> banner;

    public static Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
