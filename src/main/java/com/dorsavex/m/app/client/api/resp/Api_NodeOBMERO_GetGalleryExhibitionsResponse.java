/*
 * Answer type for a page of a gallery's exhibitions; with no fields declared, it converts only
 * through ApiJson keyed on this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of a gallery's exhibitions.
 */
public class Api_NodeOBMERO_GetGalleryExhibitionsResponse implements JsonSerializable {

    /**
     * Static reader delegating to ApiJson.read; no checks are made here.
     */
    public static Api_NodeOBMERO_GetGalleryExhibitionsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeOBMERO_GetGalleryExhibitionsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
