/*
 * Describes one lot video by id, url and a thumbnail of the lot image type, and is listed in
 * Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo.videoList; JSON conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A video of a lot with its cover image.
 */
public class Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video implements JsonSerializable {

    public String id;
    /**
     * The same image type as the banner entries in Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo.
     */
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo_Image thumbnail;
    public String url;

    public static Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
