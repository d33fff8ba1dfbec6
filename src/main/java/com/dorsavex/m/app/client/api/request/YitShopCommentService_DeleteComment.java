/*
 * Builds the "yitShopCommentService.deleteComment" call through the api-gateway origin, naming the
 * item, its context and the comment id, and reads the reply as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Deletes one of the logged-in user's comments.
 */
public class YitShopCommentService_DeleteComment extends ApiCall<Api_BoolResp> {

    public YitShopCommentService_DeleteComment(int itemId, String context, long commentId) {
        super("yitShopCommentService.deleteComment", 1);
        setOrigin("api-gateway");
        params.put("itemId", String.valueOf(itemId));
        // The context is optional and dropped when null; the item and comment ids always go as
        // decimal strings.
        if (context != null) {
            params.put("context", context);
        }
        params.put("commentId", String.valueOf(commentId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
