package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_RecParamsEx;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;

/**
 * Fetches the next batch of the home page's recommendation feed.
 */
public class Node_homePage_GetPageData extends ApiCall<Api_NodeUSERREC_getGuessLikeListResp> {

    private String url;
    private Api_NodeUSERREC_RecParamsEx paramsEx;

    public Node_homePage_GetPageData(int limit, int tabId, String sessionId) {
        super("node_homePage.getPageData", 0);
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

    public void setParamsEx(Api_NodeUSERREC_RecParamsEx paramsEx) {
        this.paramsEx = paramsEx;
        try {
            params.put("paramsEx", paramsEx.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", 1020, e);
        }
    }

    @Override
    protected Api_NodeUSERREC_getGuessLikeListResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeUSERREC_getGuessLikeListResp::deserialize);
    }
}
