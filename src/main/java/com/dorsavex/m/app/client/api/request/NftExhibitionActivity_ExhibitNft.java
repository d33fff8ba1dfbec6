/*
 * Builds the gateway call that exhibits several NFTs at once. It sends their ids as one JSON array
 * and reads the outcome as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

import java.util.List;

/**
 * Puts the user's NFTs on exhibition.
 */
public class NftExhibitionActivity_ExhibitNft extends ApiCall<Api_BoolResp> {

    public NftExhibitionActivity_ExhibitNft(List<String> digitalCollectionIds) {
        super("nftExhibitionActivity.exhibitNft", 1);
        setOrigin("api-gateway");
        // Gson writes the list as a JSON array, so ids "a1" and "b2" become ["a1","b2"], and an
        // empty list becomes [].
        params.put("digitalCollectionIds", new Gson().toJson(digitalCollectionIds));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
