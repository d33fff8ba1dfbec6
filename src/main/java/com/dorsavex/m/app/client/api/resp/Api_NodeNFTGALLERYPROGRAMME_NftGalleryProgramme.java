/*
 * Groups a programme's id and name with its list of series and a hasMore flag; the series list is
 * converted along with the programme through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A programme of digital collections with its series.
 */
public class Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme implements JsonSerializable {

    public int galleryProgrammeId;
    public String galleryProgrammeName;
    /**
     * Being a reference field, the list is null until set, so code iterating it must allow for
     * that.
     */
    public List<Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery> seriesNftGalleryList;
    /**
     * Primitive, so it reads false when not set rather than null.
     */
    public boolean hasMore;

    public static Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
