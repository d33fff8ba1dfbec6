/*
 * Builds the ApiCall for "share.batchImageSharing" from a list of Api_SHARE_ImageShareReq items
 * and reads an Api_SHARE_ImageSharingResp_ArrayResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ImageShareReq;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ImageSharingResp_ArrayResp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Creates share images for several products.
 */
public class Share_BatchImageSharing extends ApiCall<Api_SHARE_ImageSharingResp_ArrayResp> {

    public Share_BatchImageSharing(List<Api_SHARE_ImageShareReq> productList) {
        super("share.batchImageSharing", 0);
        setOrigin("api-gateway");
        try {
            // Each item is serialized in list order into one JsonArray, and its text goes under
            // "productList"; an empty list gives "[]", while a null list or a null item throws
            // inside the try and becomes a LocalException with SERIALIZE_ERROR.
            JsonArray array = new JsonArray();
            for (Api_SHARE_ImageShareReq item : productList) {
                array.add(item.serialize());
            }
            params.put("productList", array.toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_SHARE_ImageSharingResp_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SHARE_ImageSharingResp_ArrayResp::deserialize);
    }
}
