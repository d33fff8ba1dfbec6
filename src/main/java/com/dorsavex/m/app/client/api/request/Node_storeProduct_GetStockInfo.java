/*
 * Builds the node_storeProduct.getStockInfo call for one spuId. setStoreId and setCurrentPosition
 * can narrow it before sending, with the position travelling as serialized JSON text, and
 * getResult deserializes the reply into the store stock response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSTOREPRODUCT_Position;
import com.dorsavex.m.app.client.api.resp.Api_NodeSTOREPRODUCT_StoreStockInfo_Resp;
import com.google.gson.JsonObject;

/**
 * Loads a product's stock in offline stores.
 */
public class Node_storeProduct_GetStockInfo extends ApiCall<Api_NodeSTOREPRODUCT_StoreStockInfo_Resp> {

    public Node_storeProduct_GetStockInfo(int spuId) {
        super("node_storeProduct.getStockInfo", 0);
        setOrigin("node");
        params.put("spuId", String.valueOf(spuId));
    }

    public void setStoreId(int storeId) {
        params.put("storeId", String.valueOf(storeId));
    }

    /**
     * Serialization runs right away, so a null position or a failing serialize throws
     * LocalException with SERIALIZE_ERROR from this setter before any currentPosition key is put.
     */
    public void setCurrentPosition(Api_NodeSTOREPRODUCT_Position currentPosition) {
        try {
            params.put("currentPosition", currentPosition.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSTOREPRODUCT_StoreStockInfo_Resp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSTOREPRODUCT_StoreStockInfo_Resp::deserialize);
    }
}
