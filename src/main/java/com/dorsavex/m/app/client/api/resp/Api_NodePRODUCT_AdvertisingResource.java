/*
 * Describes one ad slot: its ids and names, view and business types, whether it can be closed, and
 * its list of materials. The material list converts with it through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * An advertising resource of the product page with its materials.
 */
public class Api_NodePRODUCT_AdvertisingResource implements JsonSerializable {

    public String resourceId;
    public String resourceName;
    public String viewType;
    public String bizType;
    /**
     * Primitive, so false when unset: a resource with no closable value set counts as not
     * closable.
     */
    public boolean closable;
    public List<Api_NodePRODUCT_AdvertisingMaterial> materialEntityList;

    public static Api_NodePRODUCT_AdvertisingResource deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_AdvertisingResource.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
