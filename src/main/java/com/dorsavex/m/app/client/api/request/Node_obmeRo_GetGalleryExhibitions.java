/*
 * Builds a paged node_obmeRo.getGalleryExhibitions request for a gallery and deserializes the
 * reply into the gallery exhibitions response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeOBMERO_GetGalleryExhibitionsResponse;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of a gallery's exhibitions.
 */
public class Node_obmeRo_GetGalleryExhibitions extends ApiCall<Api_NodeOBMERO_GetGalleryExhibitionsResponse> {

    public Node_obmeRo_GetGalleryExhibitions(long galleryId, Api_NodePageParameter page) {
        super("node_obmeRo.getGalleryExhibitions", 0);
        setOrigin("node");
        try {
            // galleryId is a long here, so a large id such as 5000000000 still goes out intact as
            // decimal text. The page is then serialized, and a null page or a failing serialize
            // throws LocalException with SERIALIZE_ERROR.
            params.put("galleryId", String.valueOf(galleryId));
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeOBMERO_GetGalleryExhibitionsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeOBMERO_GetGalleryExhibitionsResponse::deserialize);
    }
}
