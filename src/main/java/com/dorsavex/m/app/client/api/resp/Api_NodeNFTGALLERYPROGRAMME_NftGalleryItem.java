/*
 * Stands for one item of a collection series; it has no fields of its own, and SeriesNftGallery
 * holds a list of these in nftGalleryItems.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One item of a digital collection series.
 */
public class Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem implements JsonSerializable {

    /**
     * Same ApiJson.read delegation as the other response types, keyed on this class.
     */
    public static Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
