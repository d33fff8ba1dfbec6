/*
 * Gathers an art product's detail as scalars, nested author, tips, sales record and video objects,
 * and lists of image urls and promotions; deserialize and serialize hand the whole tree to
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of one art product: its id, name, author, adviser tips, description pages, the
 * banner's images and video, and its price promotions with the estimated price they give.
 */
public class Api_NodeSOCIAL_ArtProductDetail implements JsonSerializable {

    public int spuId;
    public String name;
    public Api_NodeUSER_SimpleUserInfo authorInfo;
    public Api_NodeSOCIAL_ArtProductDetail_ConsultantTips consultantTips;
    public String productDescriptionUrl;
    public String supportDescriptionUrl;
    public Api_NodeSOCIAL_ProductSalesRecord salesRecord;
    /**
     * Plain url strings, unlike the image objects used in other types.
     */
    public List<String> imageList;
    public Api_NodeSOCIALPOST_VideoInfo videoInfo;
    /**
     * A string, so this class does no price arithmetic; isRangePrice is a separate flag.
     */
    public String estimatedPrice;
    public boolean isRangePrice;
    public String couponLink;
    public String vipLevel;
    public List<Api_NodeSOCIAL_ArtProductPromotionDetail> promotionDetailList;

    public static Api_NodeSOCIAL_ArtProductDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
