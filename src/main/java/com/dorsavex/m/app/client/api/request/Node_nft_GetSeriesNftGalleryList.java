/*
 * Builds the node_nft.getSeriesNftGalleryList request from a series id and a page number, and
 * deserializes the reply into the gallery list response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetSeriesNftGalleryListResp;

/**
 * Fetches one page of the NFT gallery of a series.
 */
public class Node_nft_GetSeriesNftGalleryList extends ApiCall<Api_NodeNFT_GetSeriesNftGalleryListResp> {

    public Node_nft_GetSeriesNftGalleryList(int seriesId, int page) {
        super("node_nft.getSeriesNftGalleryList", 0);
        setOrigin("node");
        // Both ints always go out as decimal strings, so series 7, page 2 gives seriesId "7" and
        // page "2". Here page is a plain number, not a serialized page object.
        params.put("seriesId", String.valueOf(seriesId));
        params.put("page", String.valueOf(page));
    }

    @Override
    protected Api_NodeNFT_GetSeriesNftGalleryListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetSeriesNftGalleryListResp::deserialize);
    }
}
