/*
 * Builds a paged node_nft.getUserNftPlayCollectListV2 request from a sort type, a sort direction
 * and a page, with an optional setter that adds filter values as a JSON array. The constructor and
 * the setter write into the same params, and the reply is deserialized into the collect list
 * result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectListResultV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_NftFilterValue;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

import java.util.List;

/**
 * Fetches one page of the user's NFTs that can join the exhibition activity.
 */
public class Node_nft_GetUserNftPlayCollectListV2 extends ApiCall<Api_NodeNFT_GetUserNftCollectListResultV2> {

    public Node_nft_GetUserNftPlayCollectListV2(String sortType, boolean ascending, Api_NodePageParameter page) {
        super("node_nft.getUserNftPlayCollectListV2", 1);
        setOrigin("node");
        try {
            if (sortType != null) {
                params.put("sortType", sortType);
            }
            // ascending is always sent as "true" or "false" text, while sortType is dropped when
            // null. A null page makes the constructor throw LocalException with SERIALIZE_ERROR.
            params.put("ascending", String.valueOf(ascending));
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setNftFilterValues(List<Api_NodeNFT_NftFilterValue> nftFilterValues) {
        try {
            // Each item is serialized into one array text, and an empty list sends "[]". A null
            // list or a null item ends in SERIALIZE_ERROR.
            JsonArray nftFilterValuesArray = new JsonArray();
            for (Api_NodeNFT_NftFilterValue item : nftFilterValues) {
                nftFilterValuesArray.add(item.serialize());
            }
            params.put("nftFilterValues", nftFilterValuesArray.toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeNFT_GetUserNftCollectListResultV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetUserNftCollectListResultV2::deserialize);
    }
}
