/*
 * Holds a product search request for JSON. A caller fills the fields and serialize hands the
 * instance to ApiJson.write, while deserialize rebuilds one from a JsonObject through
 * ApiJson.read.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Parameters of a product search sent to the gateway.
 */
public class Api_NodeSEARCH_SearchRequestParam implements JsonSerializable {

    /** The words searched. */
    public String q;
    /** The result tab searched in (PRODUCT, ART, AUCTION, ...); null for all. */
    public String tabType;
    /**
     * The page window, typed as Api_NodeSEARCH_PageParameter. It is null on a new instance unless
     * a caller sets it, and its offset and limit are ints that nothing here range-checks.
     */
    public Api_NodeSEARCH_PageParameter page;
    /** The filters picked, as the answer's facets name them: each group with only its checked values; null for none. */
    public List<Api_NodeSEARCH_FacetItem> facetItems;

    public static Api_NodeSEARCH_SearchRequestParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchRequestParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
