/*
 * Builds the gateway call that withdraws one NFT from the exhibition by collection id and reads
 * the outcome as an Api_BoolResp. It takes a single id, unlike the exhibit call, which takes a
 * list.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Takes one of the user's NFTs out of the exhibition.
 */
public class NftExhibitionActivity_CancelExhibitNft extends ApiCall<Api_BoolResp> {

    public NftExhibitionActivity_CancelExhibitNft(String digitalCollectionId) {
        super("nftExhibitionActivity.cancelExhibitNft", 1);
        setOrigin("api-gateway");
        // A null id leaves the key out.
        if (digitalCollectionId != null) {
            params.put("digitalCollectionId", digitalCollectionId);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
