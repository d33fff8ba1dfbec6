/*
 * One page of a user's collections, each element typed as GetUserNftCollectionResultV3, with
 * hasMore for further pages; the list and flag convert with the page through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of a user's digital collections for the exhibition game.
 */
public class Api_NodeNFT_GetUserNftCollectListResultV2 implements JsonSerializable {

    /**
     * Elements are the V3 result type, not a V2 one, although this class carries the V2 suffix.
     */
    public List<Api_NodeNFT_GetUserNftCollectionResultV3> collectList;
    public boolean hasMore;

    public static Api_NodeNFT_GetUserNftCollectListResultV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetUserNftCollectListResultV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
