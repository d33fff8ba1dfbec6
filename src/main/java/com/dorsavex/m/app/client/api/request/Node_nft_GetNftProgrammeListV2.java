/*
 * Builds the node_nft.getNftProgrammeListV2 request keyed by an offset and reads the reply into
 * the programme list result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftProgrammeListResultV2;

/**
 * Fetches one page of NFT programmes from the given offset.
 */
public class Node_nft_GetNftProgrammeListV2 extends ApiCall<Api_NodeNFT_GetNftProgrammeListResultV2> {

    public Node_nft_GetNftProgrammeListV2(int offset) {
        super("node_nft.getNftProgrammeListV2", 0);
        setOrigin("node");
        // The int offset is always sent as decimal text, so an offset of 20 becomes the string
        // "20"; zero and negatives pass through unchanged.
        params.put("offset", String.valueOf(offset));
    }

    @Override
    protected Api_NodeNFT_GetNftProgrammeListResultV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetNftProgrammeListResultV2::deserialize);
    }
}
