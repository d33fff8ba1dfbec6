/*
 * Builds a paged request for node_footprints.showUserFootprints. The page parameter is serialized
 * to JSON text and stored as the page param, and the reply is deserialized into the footprints
 * response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeFOOTPRINTS_Resp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of the products the user viewed.
 */
public class Node_footprints_ShowUserFootprints extends ApiCall<Api_NodeFOOTPRINTS_Resp> {

    public Node_footprints_ShowUserFootprints(Api_NodePageParameter page) {
        super("node_footprints.showUserFootprints", 1);
        setOrigin("node");
        // A null page or a failing serialize is caught here and rethrown as a LocalException with
        // SERIALIZE_ERROR, so construction fails instead of yielding a request without a page.
        try {
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeFOOTPRINTS_Resp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeFOOTPRINTS_Resp::deserialize);
    }
}
