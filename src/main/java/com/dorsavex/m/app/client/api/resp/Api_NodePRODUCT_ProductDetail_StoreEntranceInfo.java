/*
 * Holds a show flag with the entry link and tip text, converted with ApiJson; the flag and the
 * strings are independent, so the link may be set while isShowStoreEntrance is false.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Entry to the offline stores of a product: whether it is shown, its link and its tip text.
 */
public class Api_NodePRODUCT_ProductDetail_StoreEntranceInfo implements JsonSerializable {

    public boolean isShowStoreEntrance;
    public String storeEntranceLinkUrl;
    public String storeTipsText;

    public static Api_NodePRODUCT_ProductDetail_StoreEntranceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_StoreEntranceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
