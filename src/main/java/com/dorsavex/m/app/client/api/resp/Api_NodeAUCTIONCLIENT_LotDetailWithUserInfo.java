/*
 * Holds the user's proxy bid state as a free string plus an aheadUser flag, mapped to and from
 * JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's proxy bid state on a lot.
 */
public class Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo implements JsonSerializable {

    public String proxyBidState;
    /**
     * As a primitive boolean it defaults to false and is never null.
     */
    public boolean aheadUser;

    public static Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
