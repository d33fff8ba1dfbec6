/*
 * Carries the full product search answer through JSON: deserialize reads it with ApiJson.read, and
 * serialize writes it with ApiJson.write. Each nested type has its own deserialize and serialize
 * built on the same ApiJson pair.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Answer of a product search: result and extended result entities, artists, spell-check words,
 * facets, resources, shop recommendation and card style.
 */
public class Api_NodeSEARCH_SearchProductResultV3 implements JsonSerializable {

    /**
     * result1 and extendResult1 hold items of the same Api_DynamicEntity type. useExtend is a
     * plain boolean beside them, false on a new instance, and this class does not itself choose
     * between the lists.
     */
    public List<Api_DynamicEntity> result1;
    public boolean useExtend;
    public List<Api_DynamicEntity> extendResult1;
    public List<Api_NodeUSER_SimpleUserInfo> artists;
    public List<Api_NodeSEARCH_SpellCheckWord> spellCheckWords;
    /**
     * Facets come back as Api_NodeSEARCH_SearchProductResultV3_Facet, whose facet items are the
     * type a later Api_NodeSEARCH_SearchRequestParam sends back.
     */
    public Api_NodeSEARCH_SearchProductResultV3_Facet facet;
    public List<Api_NodeSEARCH_UrmImgLink> resources;
    public Api_NodeSEARCH_SearchProductRecommendation recommendation;
    public List<Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient> fCategoryTags;
    /**
     * cardVHStyle is kept as a String and is not checked here.
     */
    public String cardVHStyle;

    public static Api_NodeSEARCH_SearchProductResultV3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchProductResultV3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
