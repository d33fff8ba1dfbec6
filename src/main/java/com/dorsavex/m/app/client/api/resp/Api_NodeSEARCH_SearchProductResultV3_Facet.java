/*
 * Maps a search's filter options to and from JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Filters offered with a product search: the facet items and the user's delivery addresses.
 */
public class Api_NodeSEARCH_SearchProductResultV3_Facet implements JsonSerializable {

    /**
     * Uses Api_NodeSEARCH_FacetItem, the same type Api_NodeSEARCH_SearchRequestParam carries for
     * picked filters, while the addresses use Api_NodeSEARCH_RecAddressInfo. Both lists are null
     * on a new instance.
     */
    public List<Api_NodeSEARCH_FacetItem> facetItems;
    public List<Api_NodeSEARCH_RecAddressInfo> userRecAddresses;

    public static Api_NodeSEARCH_SearchProductResultV3_Facet deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductResultV3_Facet.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
