/*
 * Carries a list of card type strings for a recommendation call, and converts to and from a Gson
 * JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Extra parameters of a recommendation request: the card types the client can show.
 */
public class Api_NodeUSERREC_RecParamsEx implements JsonSerializable {

    /**
     * Left null until assigned; these are plain strings, with no enum here to check them against.
     */
    public List<String> extraShowCardType;

    public static Api_NodeUSERREC_RecParamsEx deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_RecParamsEx.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
