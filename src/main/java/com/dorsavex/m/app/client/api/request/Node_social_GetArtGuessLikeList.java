/*
 * Builds the node_social.getArtGuessLikeList request from a session id and a limit, with a
 * settable url, and reads the reply into the guess-like list response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.google.gson.JsonObject;

/**
 * Loads the art "guess you like" feed.
 */
public class Node_social_GetArtGuessLikeList extends ApiCall<Api_NodeUSERREC_getGuessLikeListResp> {
    private String url;

    public Node_social_GetArtGuessLikeList(String sessionId, int limit) {
        super("node_social.getArtGuessLikeList", 0);
        setOrigin("node");
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
        params.put("limit", String.valueOf(limit));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // The field takes any value, null included, but params is written only for a non-null url.
        // So setUrl(null) leaves an earlier url param in place while getUrl returns null.
        if (url != null) {
            params.put("url", url);
        }
    }

    @Override
    protected Api_NodeUSERREC_getGuessLikeListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeUSERREC_getGuessLikeListResp::deserialize);
    }
}
