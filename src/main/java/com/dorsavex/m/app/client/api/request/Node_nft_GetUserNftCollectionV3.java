/*
 * Builds the node_nft.getUserNftCollectionV3 request. The constructor sets optional user and
 * artist ids, and three setters add an optional reference number, a sub-order number and a JSON
 * array of filter values to the same params. The reply is deserialized into the collection result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectionResultV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_NftFilterValue;

import java.util.List;

/**
 * Fetches the NFTs in a user's collection.
 */
public class Node_nft_GetUserNftCollectionV3 extends ApiCall<Api_NodeNFT_GetUserNftCollectionResultV3> {

    public Node_nft_GetUserNftCollectionV3(String userId, String artistId) {
        super("node_nft.getUserNftCollectionV3", 1);
        setOrigin("node");
        if (userId != null) {
            params.put("userId", userId);
        }
        if (artistId != null) {
            params.put("artistId", artistId);
        }
    }

    public void setReferenceNo(String referenceNo) {
        // A null reference number is ignored, leaving any value set earlier in place.
        if (referenceNo != null) {
            params.put("referenceNo", referenceNo);
        }
    }

    public void setSubOrderNumber(String subOrderNumber) {
        if (subOrderNumber != null) {
            params.put("subOrderNumber", subOrderNumber);
        }
    }

    public void setNftFilterValues(List<Api_NodeNFT_NftFilterValue> nftFilterValues) {
        try {
            // Each filter is serialized into one array, so two filters give a two-element JSON
            // array text and an empty list gives "[]". A null list or a null item throws and
            // becomes LocalException with SERIALIZE_ERROR.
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
    protected Api_NodeNFT_GetUserNftCollectionResultV3 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeNFT_GetUserNftCollectionResultV3::deserialize);
    }
}
