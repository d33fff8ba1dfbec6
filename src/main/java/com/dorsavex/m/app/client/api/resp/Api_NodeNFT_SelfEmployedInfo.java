/*
 * Pairs a button status string with the premium pass bonus; it sits in the exhibition result's
 * selfEmployedInfo field.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether the user has the self-run rights in the exhibition, and the bonus it gives.
 */
public class Api_NodeNFT_SelfEmployedInfo implements JsonSerializable {

    /**
     * Plain String, so any status text passes through without a check here.
     */
    public String btnStatus;
    /**
     * Reference field, null when unset, so check it before reading percents.
     */
    public Api_NodeNFT_PremiumPassNftAdditionInfo premiumPassNftAdditionInfo;

    public static Api_NodeNFT_SelfEmployedInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_SelfEmployedInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
