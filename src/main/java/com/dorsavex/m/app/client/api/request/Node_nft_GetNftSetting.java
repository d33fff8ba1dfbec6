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
        if (userId != null) {
            params.put("userId", userId);
        }
    }

    @Override
    protected Api_NodeNFT_GetNftSettingResult getResult(JsonObject jsonObject) {
        try {
            return Api_NodeNFT_GetNftSettingResult.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_NodeNFT_GetNftSettingResult deserialize failed.", e);
            return null;
        }
    }
}
