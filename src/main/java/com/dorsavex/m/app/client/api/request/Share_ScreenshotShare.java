/*
 * Builds the ApiCall for "share.screenshotShare" for one share code and reads an
 * Api_SHARE_ProductDrawImageResp, the same response type as the share card call.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ProductDrawImageResp;
import com.google.gson.JsonObject;

/**
 * Draws the banner image added to a shared screenshot.
 */
public class Share_ScreenshotShare extends ApiCall<Api_SHARE_ProductDrawImageResp> {

    public Share_ScreenshotShare(String shareCode) {
        super("share.screenshotShare", 0);
        setOrigin("api-gateway");
        // A null share code is omitted rather than sent as "null".
        if (shareCode != null) {
            params.put("shareCode", shareCode);
        }
    }

    @Override
    protected Api_SHARE_ProductDrawImageResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SHARE_ProductDrawImageResp::deserialize);
    }
}
