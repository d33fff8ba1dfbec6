/*
 * Builds the parameterless node_nft.getUserNftExhibitionActivityInfo request with origin node and
 * reads the reply into the exhibition activity result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftExhibitionActivityInfoResult;

/**
 * Fetches the user's state in the NFT exhibition activity.
 */
public class Node_nft_GetUserNftExhibitionActivityInfo extends ApiCall<Api_NodeNFT_GetUserNftExhibitionActivityInfoResult> {

    public Node_nft_GetUserNftExhibitionActivityInfo() {
        // No user id is passed; nothing in this class picks which user the answer is for.
        super("node_nft.getUserNftExhibitionActivityInfo", 1);
        setOrigin("node");
    }

    @Override
    protected Api_NodeNFT_GetUserNftExhibitionActivityInfoResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetUserNftExhibitionActivityInfoResult::deserialize);
    }
}
