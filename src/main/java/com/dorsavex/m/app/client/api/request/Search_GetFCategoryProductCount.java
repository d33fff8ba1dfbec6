/*
 * Builds the ApiCall for "search.getFCategoryProductCount" from an
 * Api_SEARCH_SearchFCategoryRequestParam and reads the count as an Api_NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchFCategoryRequestParam;
import com.google.gson.JsonObject;

/**
 * Counts the products a front-category search finds.
 */
public class Search_GetFCategoryProductCount extends ApiCall<Api_NumberResp> {

    public Search_GetFCategoryProductCount(Api_SEARCH_SearchFCategoryRequestParam param) {
        super("search.getFCategoryProductCount", 0);
        setOrigin("api-gateway");
        // Because serializing happens inside the try, a null or unserializable param stops
        // construction with a LocalException carrying SERIALIZE_ERROR instead of a bare
        // NullPointerException.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}
