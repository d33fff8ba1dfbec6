/*
 * Builds the node_obmeRo.getGalleryDetail request for one int gallery id and deserializes the
 * reply into the gallery detail response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeOBMERO_GetGalleryDetailResponse;

/**
 * Fetches the details of a gallery.
 */
public class Node_obmeRo_GetGalleryDetail extends ApiCall<Api_NodeOBMERO_GetGalleryDetailResponse> {

    public Node_obmeRo_GetGalleryDetail(int galleryId) {
        super("node_obmeRo.getGalleryDetail", 0);
        setOrigin("node");
        // The id is always sent, so 0 goes out as "0" rather than being left off.
        params.put("galleryId", String.valueOf(galleryId));
    }

    @Override
    protected Api_NodeOBMERO_GetGalleryDetailResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeOBMERO_GetGalleryDetailResponse::deserialize);
    }
}
