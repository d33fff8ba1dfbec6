/*
 * Describes one series in a programme: its ids, names, item count, item list, link and place.
 * Instances appear both in NftGalleryProgramme and in GetSeriesNftGalleryListResp lists.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A series of digital collections in a programme.
 */
public class Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery implements JsonSerializable {

    public String seriesId;
    public String seriesName;
    public String artistName;
    /**
     * Kept apart from nftGalleryItems; nothing here ties total to the size of that list.
     */
    public int total;
    public List<Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem> nftGalleryItems;
    public String pageLink;
    public String _vid;
    public int position;

    public static Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
