/*
 * Builds the "guess you like" feed call. The public constructor fixes the method name
 * node_userRec.getGuessLikeList and delegates to the protected one, which puts limit, tabId and an
 * optional sessionId. setUrl and setParamsEx add optional extras, each also kept in a field for
 * its getter, and getResult deserializes the reply into the feed response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_RecParamsEx;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.google.gson.JsonObject;

/**
 * Loads the "guess you like" feed.
 */
public class Node_userRec_GetGuessLikeList extends ApiCall<Api_NodeUSERREC_getGuessLikeListResp> {
    private String url;
    private Api_NodeUSERREC_RecParamsEx paramsEx;

    public Node_userRec_GetGuessLikeList(int limit, int tabId, String sessionId) {
        // Delegating keeps one place that fills the shared parameters, so a subclass using another
        // method name sends the same keys.
        this("node_userRec.getGuessLikeList", limit, tabId, sessionId);
    }

    /**
     * For another method that takes the same parameters and answers the same feed.
     */
    protected Node_userRec_GetGuessLikeList(String methodName, int limit, int tabId, String sessionId) {
        super(methodName, 0);
        setOrigin("node");
        params.put("limit", String.valueOf(limit));
        params.put("tabId", String.valueOf(tabId));
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (url != null) {
            params.put("url", url);
        }
    }

    public Api_NodeUSERREC_RecParamsEx getParamsEx() {
        return paramsEx;
    }

    /**
     * The object is serialized to a String here, not at send time, so later changes to it do not
     * reach the request; a failure throws LocalException with SERIALIZE_ERROR.
     */
    public void setParamsEx(Api_NodeUSERREC_RecParamsEx paramsEx) {
        this.paramsEx = paramsEx;
        try {
            params.put("paramsEx", paramsEx.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeUSERREC_getGuessLikeListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeUSERREC_getGuessLikeListResp::deserialize);
    }
}
