/*
 * Wraps one link, h5ActivityUrl, so the whole section can be present or null; conversion to and
 * from JSON goes through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Collect-likes activity of a product: the link to its H5 page.
 */
public class Api_NodePRODUCT_ProductDetail_CollectThumbInformation implements JsonSerializable {

    /**
     * The link is a plain string and is not validated.
     */
    public String h5ActivityUrl;

    public static Api_NodePRODUCT_ProductDetail_CollectThumbInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_CollectThumbInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
