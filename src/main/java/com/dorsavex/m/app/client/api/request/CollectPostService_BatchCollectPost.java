/*
 * Builds the collectPostService.batchCollectPost call from a list of CollectPostReq items and
 * reads the reply as a BoolResp. The list is packed into one JSON array string.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CollectPostReq;

import java.util.List;

/**
 * Collects or uncollects several posts for the user at once.
 */
public class CollectPostService_BatchCollectPost extends ApiCall<Api_BoolResp> {

    public CollectPostService_BatchCollectPost(List<Api_COLLECTPOSTSERVICE_CollectPostReq> posts) {
        super("collectPostService.batchCollectPost", 1);
        setOrigin("api-gateway");
        try {
            JsonArray postsArray = new JsonArray();
            // Items keep their list order in the array. An empty list yields "[]", and a null list
            // throws inside the try.
            for (Api_COLLECTPOSTSERVICE_CollectPostReq item : posts) {
                postsArray.add(item.serialize());
            }
            params.put("posts", postsArray.toString());
        } catch (Exception e) {
            // Any failure while building the array, a null list or null element included, becomes
            // a LocalException with SERIALIZE_ERROR, so a call never carries a partial array.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
