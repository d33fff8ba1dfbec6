/*
 * Builds the ApiCall for "share.getPageConfig", optionally for one URL, and reads the answer as an
 * Api_SHARE_PageConfig.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.google.gson.JsonObject;

/**
 * Loads the share settings of a page.
 */
public class Share_GetPageConfig extends ApiCall<Api_SHARE_PageConfig> {

    public Share_GetPageConfig() {
        super("share.getPageConfig", 0);
        setOrigin("api-gateway");
    }

    /**
     * The URL is put only when this setter runs with a non-null value, because the constructor
     * itself adds no parameters.
     */
    public void setUrl(String url) {
        if (url != null) {
            params.put("url", url);
        }
    }

    @Override
    protected Api_SHARE_PageConfig getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SHARE_PageConfig::deserialize);
    }
}
