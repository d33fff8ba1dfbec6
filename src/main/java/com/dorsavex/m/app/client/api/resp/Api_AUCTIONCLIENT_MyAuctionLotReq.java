/*
 * Request body for one page of lot records, built by setting its public fields and turned into
 * JSON with serialize. The page field nests a PageParameter object.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Query for one page of the user's auction lot records under a tab.
 */
public class Api_AUCTIONCLIENT_MyAuctionLotReq implements JsonSerializable {

    public String auctionRecordTab;
    /**
     * A nested type that also implements JsonSerializable; it stays null unless the caller assigns
     * it.
     */
    public Api_AUCTIONCLIENT_PageParameter page;
    public String source;

    public static Api_AUCTIONCLIENT_MyAuctionLotReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_MyAuctionLotReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
