/*
 * Builds a gateway lookup of one page of a user's recent NFTs. userId goes in as text if present
 * and the page object as JSON text, and the reply is read as an Api_NFT_NftRecentCollectResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NFT_NftRecentCollectResp;
import com.dorsavex.m.app.client.api.resp.Api_NFT_PageParameter;

/**
 * Fetches one page of the NFTs a user collected recently.
 */
public class Nft_GetRecentCollectResp extends ApiCall<Api_NFT_NftRecentCollectResp> {

    public Nft_GetRecentCollectResp(String userId, Api_NFT_PageParameter page) {
        super("nft.getRecentCollectResp", 0);
        setOrigin("api-gateway");
        try {
            // userId is a String here, unlike the int userId of Nft_SwitchNftUserExposure.
            if (userId != null) {
                params.put("userId", userId);
            }
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            // A null page throws in serialize and is reported as a SERIALIZE_ERROR LocalException.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NFT_NftRecentCollectResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NFT_NftRecentCollectResp::deserialize);
    }
}
