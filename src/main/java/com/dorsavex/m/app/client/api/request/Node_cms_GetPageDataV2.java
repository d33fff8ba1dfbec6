/*
 * Requests the data of one CMS page, named by pageIdentity, and reads the reply into the V2 page
 * data type.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_PageDataV2;
import com.google.gson.JsonObject;

/**
 * Loads the blocks of the CMS page that pageIdentity names.
 */
public class Node_cms_GetPageDataV2 extends ApiCall<Api_NodeCMS_PageDataV2> {

    public Node_cms_GetPageDataV2(String pageIdentity) {
        super("node_cms.getPageDataV2", 0);
        setOrigin("node");
        // A null identity writes no pageIdentity parameter, and the constructor still succeeds.
        if (pageIdentity != null) {
            params.put("pageIdentity", pageIdentity);
        }
    }

    @Override
    protected Api_NodeCMS_PageDataV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCMS_PageDataV2::deserialize);
    }
}
