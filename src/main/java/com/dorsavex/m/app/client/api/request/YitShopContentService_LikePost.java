/*
 * Builds the "yitShopContentService.likePost" call through the api-gateway origin for a post of
 * the given type, and reads the reply as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Likes or unlikes a post.
 */
public class YitShopContentService_LikePost extends ApiCall<Api_BoolResp> {

    public YitShopContentService_LikePost(String type, long postId, boolean like) {
        super("yitShopContentService.likePost", 1);
        setOrigin("api-gateway");
        // The type is optional and dropped when null; postId and the like flag always go, the flag
        // as "true" or "false".
        if (type != null) {
            params.put("type", type);
        }
        params.put("postId", String.valueOf(postId));
        params.put("like", String.valueOf(like));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
