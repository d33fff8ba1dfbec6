package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of one art product: its id, name, author, adviser tips, description pages and the
 * banner's images and video.
 */
public class Api_NodeSOCIAL_ArtProductDetail implements JsonSerializable {

    public int spuId;
    public String name;
    public Api_NodeUSER_SimpleUserInfo authorInfo;
    public Api_NodeSOCIAL_ArtProductDetail_ConsultantTips consultantTips;
    public String productDescriptionUrl;
    public String supportDescriptionUrl;
    public Api_NodeSOCIAL_ProductSalesRecord salesRecord;
    public List<String> imageList;
    public Api_NodeSOCIALPOST_VideoInfo videoInfo;

    public static Api_NodeSOCIAL_ArtProductDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
