/*
 * Holds a showroom's id, title and author plus two separate lists of dynamic entities, and
 * converts all of them to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of an art showroom: its id, title, author, products and body entities.
 */
public class Api_NodeSOCIAL_GetArtShowroomDetailsResponse implements JsonSerializable {

    public int id;
    public String title;
    public Api_NodeUSER_SimpleUserInfo userInfo;
    /**
     * Kept apart from dynamicEntityList; the class neither merges the two lists nor removes
     * repeats.
     */
    public List<Api_DynamicEntity> allSpuList;
    public List<Api_DynamicEntity> dynamicEntityList;

    public static Api_NodeSOCIAL_GetArtShowroomDetailsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetArtShowroomDetailsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
