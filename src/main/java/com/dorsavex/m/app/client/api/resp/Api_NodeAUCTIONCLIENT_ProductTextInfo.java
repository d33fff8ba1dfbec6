/*
 * Holds a lot's text content as one nested
 * Api_NodeAUCTIONCLIENT_ProductTextInfo_ProductDescription and is the productTextInfo field of
 * Api_NodeAuctionDetailRespV3; JSON conversion goes through ApiJson in both directions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Text content of a lot.
 */
public class Api_NodeAUCTIONCLIENT_ProductTextInfo implements JsonSerializable {

    /**
     * The description itself carries only a url.
     */
    public Api_NodeAUCTIONCLIENT_ProductTextInfo_ProductDescription productDescription;

    public static Api_NodeAUCTIONCLIENT_ProductTextInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_ProductTextInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
