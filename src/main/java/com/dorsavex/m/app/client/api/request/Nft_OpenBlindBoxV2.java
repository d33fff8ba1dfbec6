/*
 * Builds the gateway call that opens one blind box by id and reads what it yields as an
 * Api_NFT_BlindBoxResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NFT_BlindBoxResp;

/**
 * Opens one of the user's NFT blind boxes.
 */
public class Nft_OpenBlindBoxV2 extends ApiCall<Api_NFT_BlindBoxResp> {

    public Nft_OpenBlindBoxV2(String blindBoxId) {
        super("nft.openBlindBoxV2", 1);
        setOrigin("api-gateway");
        // A null blindBoxId leaves the key out; the call is still built.
        if (blindBoxId != null) {
            params.put("blindBoxId", blindBoxId);
        }
    }

    @Override
    protected Api_NFT_BlindBoxResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NFT_BlindBoxResp::deserialize);
    }
}
