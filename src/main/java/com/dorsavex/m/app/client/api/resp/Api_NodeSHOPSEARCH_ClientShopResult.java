/*
 * Carries a shop search answer through JSON, with the sort tabs and shop entities as nested
 * objects. deserialize builds it with ApiJson.read, and serialize writes it with ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Answer of a shop search: the shops, the extended shops, the sort tabs and the sort used.
 */
public class Api_NodeSHOPSEARCH_ClientShopResult implements JsonSerializable {

    /**
     * sortType is a String kept apart from the sortTabs list, and nothing here checks that it
     * matches a tab.
     */
    public String sortType;
    public List<Api_NodeSHOPSEARCH_ClientShopResult_SortTab> sortTabs;
    /**
     * False on a new instance. shops and extendShops share the Api_NodeSEARCH_SearchShopInfoEntity
     * type, and this class does not choose between them.
     */
    public boolean useExtend;
    public List<Api_NodeSEARCH_SearchShopInfoEntity> shops;
    public List<Api_NodeSEARCH_SearchShopInfoEntity> extendShops;

    public static Api_NodeSHOPSEARCH_ClientShopResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOPSEARCH_ClientShopResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
