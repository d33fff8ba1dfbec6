/*
 * Builds the node-origin lookup of a category's artisans. The filter object is serialized at
 * construction, an optional category status can be added afterwards, and the reply is read as an
 * Api_NodeARTISAN_GetArtisanCategoryInfoResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_GetArtisanCategoryInfoResp;

/**
 * Fetches the artisans of a category that match the filters.
 */
public class Node_artisan_GetArtisanCategoryInfo extends ApiCall<Api_NodeARTISAN_GetArtisanCategoryInfoResp> {

    public Node_artisan_GetArtisanCategoryInfo(Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams filterParams) {
        super("node_artisan.getArtisanCategoryInfo", 0);
        setOrigin("node");
        try {
            params.put("filterParams", filterParams.serialize().toString());
        } catch (Exception e) {
            // A null filterParams throws inside the try and is reported as a SERIALIZE_ERROR
            // LocalException.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setCategoryStatus(String categoryStatus) {
        // Null is ignored, so this cannot clear a status set earlier; a non-null value replaces
        // it.
        if (categoryStatus != null) {
            params.put("categoryStatus", categoryStatus);
        }
    }

    @Override
    protected Api_NodeARTISAN_GetArtisanCategoryInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeARTISAN_GetArtisanCategoryInfoResp::deserialize);
    }
}
