/*
 * Builds the "yitShopCommentService.getCommentLikedSorted" call through the api-gateway origin for
 * one item, an optional context and a paging window. The reply is read as an
 * Api_YITSHOPCOMMENTSERVICE_CommentEntity.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentEntity;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_PageParameter;
import com.google.gson.JsonObject;

/**
 * Loads one page of an item's comments, most liked first.
 */
public class YitShopCommentService_GetCommentLikedSorted extends ApiCall<Api_YITSHOPCOMMENTSERVICE_CommentEntity> {

    public YitShopCommentService_GetCommentLikedSorted(int itemId, String context, Api_YITSHOPCOMMENTSERVICE_PageParameter pageParameter) {
        super("yitShopCommentService.getCommentLikedSorted", 0);
        setOrigin("api-gateway");
        // All parameter setup sits in one try, so a failure at any step is rethrown as a
        // LocalException with SERIALIZE_ERROR and no call object is returned; the plainest cases
        // are a null pageParameter or an exception from its serialize.
        try {
            params.put("itemId", String.valueOf(itemId));
            if (context != null) {
                params.put("context", context);
            }
            // The paging window travels as one JSON string under "pageParameter" rather than as
            // separate keys.
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_YITSHOPCOMMENTSERVICE_CommentEntity getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_YITSHOPCOMMENTSERVICE_CommentEntity::deserialize);
    }
}
