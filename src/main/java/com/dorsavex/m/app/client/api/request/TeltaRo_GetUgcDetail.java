/*
 * Builds a post detail request whose post id is set after construction, then reads the reply as
 * post info.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicPostInfo;
import com.google.gson.JsonObject;

/**
 * Loads a topic post's detail.
 */
public class TeltaRo_GetUgcDetail extends ApiCall<Api_TELTARO_TopicPostInfo> {

    public TeltaRo_GetUgcDetail() {
        super("teltaRo.getUgcDetail", 0);
        setOrigin("api-gateway");
    }

    /**
     * Until this setter is called, the request carries no postId parameter at all.
     */
    public void setPostId(int postId) {
        params.put("postId", String.valueOf(postId));
    }

    @Override
    protected Api_TELTARO_TopicPostInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_TELTARO_TopicPostInfo::deserialize);
    }
}
