/*
 * Builds the delete request for one post and reads the reply as a boolean result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Deletes the logged-in user's post.
 */
public class TeltaRo_DelUgc extends ApiCall<Api_BoolResp> {

    public TeltaRo_DelUgc(int postId) {
        super("teltaRo.delUgc", 1);
        setOrigin("api-gateway");
        // The id travels as decimal text, so 57 is sent as "57".
        params.put("postId", String.valueOf(postId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
