/*
 * Holds the title and name for the contact shown on a lot, moved to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The counselor a bidder can contact about a lot.
 */
public class Api_NodeAUCTIONCLIENT_ContactYitInfo implements JsonSerializable {

    /**
     * Both fields are plain strings with no check for empty or null.
     */
    public String contactYitTitle;
    public String bdName;

    public static Api_NodeAUCTIONCLIENT_ContactYitInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_ContactYitInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
