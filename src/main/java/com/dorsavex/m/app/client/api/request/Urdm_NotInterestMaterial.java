/*
 * Builds a request that flags one material on a page as not of interest and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Marks a resource material as not interesting.
 */
public class Urdm_NotInterestMaterial extends ApiCall<Api_BoolResp> {

    public Urdm_NotInterestMaterial(String pageId, String materialId) {
        super("urdm.notInterestMaterial", 0);
        setOrigin("api-gateway");
        // Each id is checked on its own; a null one leaves only its own key out, so the request
        // may carry one id, both or neither.
        if (pageId != null) {
            params.put("pageId", pageId);
        }
        if (materialId != null) {
            params.put("materialId", materialId);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
