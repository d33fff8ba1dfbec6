/*
 * Builds the art.getNftRecentCollectResp call for the api-gateway origin with no token needed. It
 * sends the artist id as text and the page as serialized JSON, and the answer is read through the
 * response class's deserialize.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ART_NftRecentCollectResp;
import com.dorsavex.m.app.client.api.resp.Api_ART_PageParameter;

/**
 * Fetches one page of the NFTs recently collected from an artist.
 */
public class Art_GetNftRecentCollectResp extends ApiCall<Api_ART_NftRecentCollectResp> {

    public Art_GetNftRecentCollectResp(int artistId, Api_ART_PageParameter page) {
        super("art.getNftRecentCollectResp", 0);
        setOrigin("api-gateway");
        // A null page or a failing serialize throws LocalException from the constructor, so no
        // half-built call is returned.
        try {
            params.put("artistId", String.valueOf(artistId));
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ART_NftRecentCollectResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ART_NftRecentCollectResp::deserialize);
    }
}
