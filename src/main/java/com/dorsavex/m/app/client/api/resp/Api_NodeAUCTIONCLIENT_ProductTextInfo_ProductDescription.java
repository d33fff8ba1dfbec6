/*
 * Holds only the url of a lot's description page, reached through
 * Api_NodeAUCTIONCLIENT_ProductTextInfo.productDescription and converted with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Where the description page of a lot is kept.
 */
public class Api_NodeAUCTIONCLIENT_ProductTextInfo_ProductDescription implements JsonSerializable {

    /**
     * Kept as a plain String; nothing here checks that it is a well-formed URL.
     */
    public String url;

    public static Api_NodeAUCTIONCLIENT_ProductTextInfo_ProductDescription deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_ProductTextInfo_ProductDescription.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
