/*
 * Builds the "yitShopCommentService.createComment" call through the api-gateway origin from an
 * item id, a context and the message text. setReplyCommentId can add the id of a comment to reply
 * to. The reply is the created comment, read as an Api_YITSHOPCOMMENTSERVICE_CommentInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_CommentInfo;
import com.google.gson.JsonObject;

/**
 * Posts a comment on an item.
 */
public class YitShopCommentService_CreateComment extends ApiCall<Api_YITSHOPCOMMENTSERVICE_CommentInfo> {

    public YitShopCommentService_CreateComment(int itemId, String context, String message) {
        super("yitShopCommentService.createComment", 1);
        setOrigin("api-gateway");
        params.put("itemId", String.valueOf(itemId));
        // A null context or message is omitted rather than sent; itemId is always sent as its
        // decimal string.
        if (context != null) {
            params.put("context", context);
        }
        if (message != null) {
            params.put("message", message);
        }
    }

    public void setReplyCommentId(long replyCommentId) {
        // Without this call no replyCommentId key is added; the long is sent in decimal, so
        // 9000000000 goes as "9000000000".
        params.put("replyCommentId", String.valueOf(replyCommentId));
    }

    @Override
    protected Api_YITSHOPCOMMENTSERVICE_CommentInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_YITSHOPCOMMENTSERVICE_CommentInfo::deserialize);
    }
}
