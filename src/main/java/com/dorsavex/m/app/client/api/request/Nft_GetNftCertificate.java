/*
 * Builds a gateway lookup of one NFT's certificate image. It shares the nftId parameter and the
 * Api_NFT_ImageVO result with the avatar lookup.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NFT_ImageVO;

/**
 * Fetches the certificate image of an NFT.
 */
public class Nft_GetNftCertificate extends ApiCall<Api_NFT_ImageVO> {

    public Nft_GetNftCertificate(String nftId) {
        super("nft.getNftCertificate", 0);
        setOrigin("api-gateway");
        // A null id leaves the key out rather than sending null.
        if (nftId != null) {
            params.put("nftId", nftId);
        }
    }

    @Override
    protected Api_NFT_ImageVO getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NFT_ImageVO::deserialize);
    }
}
