/*
 * Builds the parameterless node_liveVideo.livingAndWarmed request with origin node, and reads the
 * reply into the living-and-warmed response through its deserialize method.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LivingAndWarmedResp;

/**
 * Fetches the live video rooms now live or about to start.
 */
public class Node_liveVideo_LivingAndWarmed extends ApiCall<Api_NodeLIVEVIDEO_LivingAndWarmedResp> {

    public Node_liveVideo_LivingAndWarmed() {
        // Only the method name and origin are set, so every call sends the same request.
        super("node_liveVideo.livingAndWarmed", 0);
        setOrigin("node");
    }

    @Override
    protected Api_NodeLIVEVIDEO_LivingAndWarmedResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeLIVEVIDEO_LivingAndWarmedResp::deserialize);
    }
}
