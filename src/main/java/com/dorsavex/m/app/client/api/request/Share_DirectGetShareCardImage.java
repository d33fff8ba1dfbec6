/*
 * Builds the ApiCall for "share.directGetShareCardImage" for one page URL and reads an
 * Api_SHARE_ProductDrawImageResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ProductDrawImageResp;
import com.google.gson.JsonObject;

/**
 * Draws the share card image of a page.
 */
public class Share_DirectGetShareCardImage extends ApiCall<Api_SHARE_ProductDrawImageResp> {

    public Share_DirectGetShareCardImage(String url) {
        super("share.directGetShareCardImage", 0);
        setOrigin("api-gateway");
        // The URL is put as given, with no encoding or validation here, and a null URL leaves the
        // key out.
        if (url != null) {
            params.put("url", url);
        }
    }

    @Override
    protected Api_SHARE_ProductDrawImageResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SHARE_ProductDrawImageResp::deserialize);
    }
}
