/*
 * Holds a popup's topic and a list of brief entries; the entries are kept as raw JsonObject
 * values, not typed classes.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Popup telling the user about digital collections given to them.
 */
public class Api_NodeNFT_AirdropPopupInfo implements JsonSerializable {

    public String topic;
    /**
     * Each element stays a JsonObject, so readers pull fields by key and no typed shape is
     * enforced when the popup is read.
     */
    public List<JsonObject> briefInfoList;

    public static Api_NodeNFT_AirdropPopupInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_AirdropPopupInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
