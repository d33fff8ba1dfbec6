/*
 * Builds a paged node_nft.getUserExhibitedNftInfo request for a numeric user id and deserializes
 * the reply into the exhibited NFT response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserExhibitedNftInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of the NFTs a user has on exhibition.
 */
public class Node_nft_GetUserExhibitedNftInfo extends ApiCall<Api_NodeNFT_GetUserExhibitedNftInfoResp> {

    public Node_nft_GetUserExhibitedNftInfo(int userId, Api_NodePageParameter page) {
        super("node_nft.getUserExhibitedNftInfo", 0);
        setOrigin("node");
        try {
            // userId is stored as decimal text before the page is serialized. If the page is null
            // or its serialize fails, the whole constructor throws LocalException with
            // SERIALIZE_ERROR, so no half-built request is returned.
            params.put("userId", String.valueOf(userId));
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeNFT_GetUserExhibitedNftInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetUserExhibitedNftInfoResp::deserialize);
    }
}
