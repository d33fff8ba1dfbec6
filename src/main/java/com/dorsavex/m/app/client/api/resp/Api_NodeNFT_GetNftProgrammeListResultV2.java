/*
 * Holds one page of programmes plus a hasMore flag. Each programme carries its own series list and
 * its own hasMore, so paging exists at both levels.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of digital collection programmes.
 */
public class Api_NodeNFT_GetNftProgrammeListResultV2 implements JsonSerializable {

    /**
     * Primitive, so false when unset; it is separate from the hasMore inside each programme.
     */
    public boolean hasMore;
    public List<Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme> nftGalleryProgrammeList;

    public static Api_NodeNFT_GetNftProgrammeListResultV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetNftProgrammeListResultV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
