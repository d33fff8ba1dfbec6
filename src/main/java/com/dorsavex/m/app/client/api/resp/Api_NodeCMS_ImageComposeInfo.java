/*
 * Holds imgUrl, h5link and _vid, the same three fields as Api_NodeCMS_Article, yet it is kept as
 * its own type; deserialize and serialize go through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One image of a picture module and the link it opens.
 */
public class Api_NodeCMS_ImageComposeInfo implements JsonSerializable {

    public String imgUrl;
    public String h5link;
    public String _vid;

    public static Api_NodeCMS_ImageComposeInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_ImageComposeInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
