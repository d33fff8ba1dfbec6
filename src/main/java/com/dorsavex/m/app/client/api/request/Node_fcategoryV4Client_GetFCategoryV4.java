/*
 * Builds the parameterless request for node_fcategoryV4Client.getFCategoryV4 with origin node, and
 * turns the JSON reply into the category response through that type's deserialize method.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response;

/**
 * Fetches the top-level product categories.
 */
public class Node_fcategoryV4Client_GetFCategoryV4 extends ApiCall<Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response> {

    public Node_fcategoryV4Client_GetFCategoryV4() {
        super("node_fcategoryV4Client.getFCategoryV4", 0);
        setOrigin("node");
    }

    @Override
    protected Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response getResult(JsonObject jsonObject) {
        // read gets the raw reply together with the response's deserialize reference.
        return read(jsonObject, Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response::deserialize);
    }
}
