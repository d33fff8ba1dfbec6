/*
 * Builds the collectPostService.checkUserCollectPost call for a list of CheckUserCollectItem
 * entries and reads the reply as an array response of result items. The list is serialized item by
 * item into one JSON array sent under "items".
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CheckUserCollectItem;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp;

import java.util.List;

/**
 * Checks which of the given posts the user has collected.
 */
public class CollectPostService_CheckUserCollectPost extends ApiCall<Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp> {

    public CollectPostService_CheckUserCollectPost(List<Api_COLLECTPOSTSERVICE_CheckUserCollectItem> items) {
        super("collectPostService.checkUserCollectPost", 1);
        setOrigin("api-gateway");
        try {
            JsonArray itemsArray = new JsonArray();
            // Order is preserved, so the first item in the list is the first element in the array.
            // An empty list sends "[]".
            for (Api_COLLECTPOSTSERVICE_CheckUserCollectItem item : items) {
                itemsArray.add(item.serialize());
            }
            params.put("items", itemsArray.toString());
        } catch (Exception e) {
            // A null list, a null element or a serialize failure stops construction with a
            // LocalException carrying SERIALIZE_ERROR.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COLLECTPOSTSERVICE_CheckUserCollectResultItem_ArrayResp::deserialize);
    }
}
