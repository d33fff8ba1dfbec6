/*
 * Builds a parameterless gateway call that asks for the SMS code confirming an NFT transfer. The
 * reply is only an Api_BoolResp, so the code itself is not returned here.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Sends the SMS code that confirms the user's NFT transfer.
 */
public class Nft_NftTransferSendSmsCode extends ApiCall<Api_BoolResp> {

    public Nft_NftTransferSendSmsCode() {
        super("nft.nftTransferSendSmsCode", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
