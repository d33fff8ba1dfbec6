/*
 * One page of series with a hasMore flag. It reuses SeriesNftGallery, the same element type
 * NftGalleryProgramme lists, so both answers share one series shape.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of series of a digital collection programme.
 */
public class Api_NodeNFT_GetSeriesNftGalleryListResp implements JsonSerializable {

    public boolean hasMore;
    /**
     * Reference field, so null until set; a missing list and an empty page are different states
     * for the caller.
     */
    public List<Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery> seriesNftGalleryList;

    public static Api_NodeNFT_GetSeriesNftGalleryListResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetSeriesNftGalleryListResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
