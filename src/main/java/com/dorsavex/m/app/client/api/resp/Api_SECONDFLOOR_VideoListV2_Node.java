/*
 * A page of videos: the total count and the Api_SECONDFLOOR_VideoListV2_Video entries, converted
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A list of videos with their total count.
 */
public class Api_SECONDFLOOR_VideoListV2_Node implements JsonSerializable {

    /**
     * Nothing here ties total to videoList.size(); the two values are held independently.
     */
    public int total;
    public List<Api_SECONDFLOOR_VideoListV2_Video> videoList;

    public static Api_SECONDFLOOR_VideoListV2_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SECONDFLOOR_VideoListV2_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
