/*
 * Top-level answer of the product detail page, tying together the module layout, product detail,
 * user information, supplier data and IM info. Reading this class hands the whole tree to ApiJson
 * in one call; supplierInformation alone stays raw JSON.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Product detail page answer: the page's module layout, the product detail and the user, supplier
 * and IM information shown with it.
 */
public class Api_NodePRODUCT_GetProductDetailV2Response implements JsonSerializable {

    /**
     * Typed as Api_NodePRODUCT_ListModulrObj, under that name as it stands.
     */
    public Api_NodePRODUCT_ListModulrObj listModule;
    public Api_NodePRODUCT_ProductDetail productDetailInformation;
    public Api_NodePRODUCT_GetProductDetailV2Response_UserInformation userInformation;
    /**
     * Kept as a raw JsonObject, so readers pull its keys by hand.
     */
    public JsonObject supplierInformation;
    public Api_NodePRODUCT_ImBasicInfo imBasicInfo;

    public static Api_NodePRODUCT_GetProductDetailV2Response deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_GetProductDetailV2Response.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
