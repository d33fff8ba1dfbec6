/*
 * Holds two activity slots of type Api_NodeAMCLIENT_SpuActivityVO, converted with ApiJson; either
 * slot may be null, and nothing here prevents both from being set at once.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Activities of a product: the one in progress and the one warming up.
 */
public class Api_NodePRODUCT_ProductDetail_ActivityInformationV2 implements JsonSerializable {

    /**
     * Only the field names tell the two slots apart, since they share one type.
     */
    public Api_NodeAMCLIENT_SpuActivityVO processingActivity;
    public Api_NodeAMCLIENT_SpuActivityVO warmUpActivity;

    public static Api_NodePRODUCT_ProductDetail_ActivityInformationV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_ActivityInformationV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
