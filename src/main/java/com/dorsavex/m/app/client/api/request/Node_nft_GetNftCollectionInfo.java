/*
 * Builds the node_nft.getNftCollectionInfo request for one NFT id and deserializes the reply into
 * the collection info result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftCollectionInfoResult;

/**
 * Fetches the collection info of an NFT.
 */
public class Node_nft_GetNftCollectionInfo extends ApiCall<Api_NodeNFT_GetNftCollectionInfoResult> {

    public Node_nft_GetNftCollectionInfo(String nftId) {
        super("node_nft.getNftCollectionInfo", 0);
        setOrigin("node");
        // With a null id no nftId param is added, so the request carries no id at all.
        if (nftId != null) {
            params.put("nftId", nftId);
        }
    }

    @Override
    protected Api_NodeNFT_GetNftCollectionInfoResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetNftCollectionInfoResult::deserialize);
    }
}
