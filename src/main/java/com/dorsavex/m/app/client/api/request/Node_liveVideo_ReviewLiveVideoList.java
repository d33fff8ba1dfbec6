/*
 * Builds a paged request for node_liveVideo.reviewLiveVideoList from a type string and a page
 * parameter. The page is stored as serialized JSON text, and the reply is deserialized into the
 * review list response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_ReviewLiveVideoListResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of past live videos of a type.
 */
public class Node_liveVideo_ReviewLiveVideoList extends ApiCall<Api_NodeLIVEVIDEO_ReviewLiveVideoListResp> {

    public Node_liveVideo_ReviewLiveVideoList(String type, Api_NodePageParameter page) {
        super("node_liveVideo.reviewLiveVideoList", 0);
        setOrigin("node");
        try {
            // type is optional and skipped when null, but page is required: a null page throws
            // inside the try and surfaces as a LocalException with SERIALIZE_ERROR.
            if (type != null) {
                params.put("type", type);
            }
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeLIVEVIDEO_ReviewLiveVideoListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeLIVEVIDEO_ReviewLiveVideoListResp::deserialize);
    }
}
