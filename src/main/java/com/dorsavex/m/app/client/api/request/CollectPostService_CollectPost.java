/*
 * Builds the collectPostService.collectPost call for a single CollectPostReq and reads the reply
 * as a BoolResp. The request type is the same one that batchCollectPost sends as a list.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CollectPostReq;

/**
 * Collects or uncollects one post for the user.
 */
public class CollectPostService_CollectPost extends ApiCall<Api_BoolResp> {

    public CollectPostService_CollectPost(Api_COLLECTPOSTSERVICE_CollectPostReq request) {
        super("collectPostService.collectPost", 1);
        setOrigin("api-gateway");
        try {
            // The request is captured as JSON text at construction. A null request or a
            // serialization failure is wrapped in a LocalException with SERIALIZE_ERROR.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
