/*
 * Builds the "user.getResource" call with the app version name and the resource ids as keyList.
 * Any error while filling the params is swallowed, which leaves the remaining params unset, and
 * getResult always returns an empty string.
 */
package com.milania.config.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.YitBridgeTrojan;

public class ResourceRequest extends ApiCall<String> {

    public ResourceRequest(String resourceIds) {
        super("user.getResource", 0);
        try {
            params.put("appVersion", AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext()));
            params.put("keyList", resourceIds);
        } catch (Exception ignored) {}
    }

    @Override
    protected String getResult(JsonObject jsonObject) {
        return "";
    }
}
