/*
 * A review tag with its name, count, link and type; CommentInformationV2 lists these in
 * commentTags.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A review tag of a product with its count and link.
 */
public class Api_NodePRODUCT_CommentTag implements JsonSerializable {

    public String name;
    /**
     * An int, 0 when unset.
     */
    public int count;
    public String pageLink;
    public String type;

    public static Api_NodePRODUCT_CommentTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_CommentTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
