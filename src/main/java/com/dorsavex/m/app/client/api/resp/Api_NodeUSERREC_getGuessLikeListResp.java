/*
 * Wraps the recommended entities and the feed tab list side by side, and converts to and from a
 * Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Guess-you-like recommendations: the entities and the feed tabs.
 */
public class Api_NodeUSERREC_getGuessLikeListResp implements JsonSerializable {

    public List<Api_DynamicEntity> dynamicEntityList;
    /**
     * The tab list is separate from the entity list, and nothing here ties an entity to a tab.
     */
    public List<Api_NodeUSERREC_getGuessLikeListResp_FeedTabInfo> feedTabInfos;

    public static Api_NodeUSERREC_getGuessLikeListResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_getGuessLikeListResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
