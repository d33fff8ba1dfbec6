/*
 * Builds the node_nft.getNftSetting request for a user id and deserializes the reply into the NFT
 * setting result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftSettingResult;

/**
 * Fetches the user's NFT settings.
 */
public class Node_nft_GetNftSetting extends ApiCall<Api_NodeNFT_GetNftSettingResult> {

    public Node_nft_GetNftSetting(String userId) {
        super("node_nft.getNftSetting", 1);
        setOrigin("node");
        // A null userId is left out of the params rather than sent as text.
        if (userId != null) {
            params.put("userId", userId);
        }
    }

    @Override
    protected Api_NodeNFT_GetNftSettingResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetNftSettingResult::deserialize);
    }
}
