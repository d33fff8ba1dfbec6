/*
 * Holds one collection's id, name and image link as strings; instances are the elements of
 * GetUserNftCollectListResultV2.collectList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A user's digital collections.
 */
public class Api_NodeNFT_GetUserNftCollectionResultV3 implements JsonSerializable {

    /**
     * Kept as a String, unlike the int ids of other types here, so it is matched with equals
     * rather than by number.
     */
    public String digitalCollectionId;
    public String name;
    public String imageUrl;

    public static Api_NodeNFT_GetUserNftCollectionResultV3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetUserNftCollectionResultV3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
