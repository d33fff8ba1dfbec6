/*
 * Builds the auctionClient.getDepositDetailV2 call for one page of deposit records and reads the
 * reply as a DepositDetailResponse. Paging travels as one serialized page object, not as separate
 * number parameters.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositDetailResponse;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_PageParameter;

/**
 * Fetches one page of the user's deposit records.
 */
public class AuctionClient_GetDepositDetailV2 extends ApiCall<Api_AUCTIONCLIENT_DepositDetailResponse> {

    public AuctionClient_GetDepositDetailV2(Api_AUCTIONCLIENT_PageParameter page) {
        super("auctionClient.getDepositDetailV2", 1);
        setOrigin("api-gateway");
        try {
            // The page is captured as JSON text at construction, so editing the page object
            // afterwards has no effect. A null page or a serialization error ends as a
            // LocalException with SERIALIZE_ERROR.
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_DepositDetailResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_DepositDetailResponse::deserialize);
    }
}
