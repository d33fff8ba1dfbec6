/*
 * Builds the "yitShopContentService.sharePost" call through the api-gateway origin from a post id
 * and a comment, and reads the reply as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Shares a post with a comment.
 */
public class YitShopContentService_SharePost extends ApiCall<Api_BoolResp> {

    public YitShopContentService_SharePost(int postId, String comment) {
        super("yitShopContentService.sharePost", 1);
        setOrigin("api-gateway");
        params.put("postId", String.valueOf(postId));
        // A null comment is omitted, and the call then carries only postId.
        if (comment != null) {
            params.put("comment", comment);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
