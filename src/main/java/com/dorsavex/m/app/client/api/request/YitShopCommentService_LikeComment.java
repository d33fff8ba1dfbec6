/*
 * Builds the "yitShopCommentService.likeComment" call through the api-gateway origin from the
 * item, context, comment, owner and a like flag. setRepliedCommentId can add a replied-to comment
 * id. The reply is read as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Likes or unlikes a comment.
 */
public class YitShopCommentService_LikeComment extends ApiCall<Api_BoolResp> {

    public YitShopCommentService_LikeComment(int itemId, String context, long commentId, long ownerId, boolean like) {
        super("yitShopCommentService.likeComment", 1);
        setOrigin("api-gateway");
        params.put("itemId", String.valueOf(itemId));
        if (context != null) {
            params.put("context", context);
        }
        params.put("commentId", String.valueOf(commentId));
        params.put("ownerId", String.valueOf(ownerId));
        // String.valueOf gives "true" or "false", so this one request both likes and unlikes,
        // depending on the flag.
        params.put("like", String.valueOf(like));
    }

    /**
     * No repliedCommentId key is added unless this is called; the long is sent as its decimal
     * string.
     */
    public void setRepliedCommentId(long repliedCommentId) {
        params.put("repliedCommentId", String.valueOf(repliedCommentId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
