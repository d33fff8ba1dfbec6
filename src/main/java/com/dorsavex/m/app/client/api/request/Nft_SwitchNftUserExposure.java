/*
 * Builds the gateway call that shows or hides a user's NFT collection and reads the outcome as an
 * Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Shows or hides the user's NFT collection to others.
 */
public class Nft_SwitchNftUserExposure extends ApiCall<Api_BoolResp> {

    public Nft_SwitchNftUserExposure(int userId, boolean exposure) {
        super("nft.switchNftUserExposure", 1);
        setOrigin("api-gateway");
        params.put("userId", String.valueOf(userId));
        // The int id goes as decimal text and the flag as "true" or "false", so 42 and true give
        // "42" and "true".
        params.put("exposure", String.valueOf(exposure));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
