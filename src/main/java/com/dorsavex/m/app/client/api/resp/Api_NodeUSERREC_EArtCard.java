/*
 * Holds a recommended artwork card with the same fields as the collected card plus a videoUrl.
 * deserialize builds one through ApiJson.read, and serialize writes it back through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Recommended artwork card: its texts, image or video, prices, sale state, activity, tags and
 * tracking data.
 */
public class Api_NodeUSERREC_EArtCard implements JsonSerializable {

    public int id;
    public String text1;
    public String text2;
    public String text3;
    public String imageUrl;
    /**
     * Sits beside hasDetailVideo as a separate field, and nothing here keeps the two consistent.
     */
    public String videoUrl;
    public List<Api_NodePRODUCT_ProductExtraInfo_Image> carouselImage;
    public String productLabelStr;
    public boolean hasDetailVideo;
    public String priceStr;
    public String underlinePriceStr;
    public boolean onSale;
    /**
     * Like onSale, stock is primitive, so missing values read as 0 or false rather than null.
     */
    public int stock;
    public Api_NodeSOCIAL_ArtActivityInfo activityInfo;
    public List<Api_NodeAMCLIENT_BriefTag> tagList;
    public String linkUrl;
    public String trackingEventMore;

    public static Api_NodeUSERREC_EArtCard deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_EArtCard.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
