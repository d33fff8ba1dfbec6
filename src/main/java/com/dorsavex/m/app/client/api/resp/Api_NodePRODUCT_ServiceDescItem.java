/*
 * Holds one service entry as title, subtitle and link strings, converted with ApiJson; a list of
 * them forms Api_NodePRODUCT_ProductDetail.serviceDescList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One platform service of a product: its title, subtitle and link.
 */
public class Api_NodePRODUCT_ServiceDescItem implements JsonSerializable {

    public String titleString;
    public String subTitleString;
    /**
     * link is a plain string with no check here.
     */
    public String link;

    public static Api_NodePRODUCT_ServiceDescItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ServiceDescItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
