/*
 * Builds a request for node_artisan.getArtisanSelectionInfo with two optional parameters and reads
 * the JSON reply into the artisan selection response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeArtisan_GetArtisanSelectionInfoResp;

/**
 * Fetches the modules of the artisan selection page.
 */
public class Node_artisan_GetArtisanSelectionInfo extends ApiCall<Api_NodeArtisan_GetArtisanSelectionInfoResp> {

    public Node_artisan_GetArtisanSelectionInfo() {
        super("node_artisan.getArtisanSelectionInfo", 0);
        setOrigin("node");
    }

    /**
     * The id is sent as decimal text, so 42 becomes "42". This class writes no topArtisanId unless
     * this method is called.
     */
    public void setTopArtisanId(long topArtisanId) {
        params.put("topArtisanId", String.valueOf(topArtisanId));
    }

    /**
     * The flag is sent as the text "true" or "false".
     */
    public void setIsNew(boolean isNew) {
        params.put("isNew", String.valueOf(isNew));
    }

    @Override
    protected Api_NodeArtisan_GetArtisanSelectionInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeArtisan_GetArtisanSelectionInfoResp::deserialize);
    }
}
