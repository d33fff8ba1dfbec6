/*
 * Requests one page of lot groups for an auction activity. The activity id and the serialized page
 * are set at construction, and an optional version string can be added before sending. The reply
 * is read into the paging lot group response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of the lot groups of an auction activity.
 */
public class Node_auctionClient_GetPagingLotGroupV2 extends ApiCall<Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes> {

    public Node_auctionClient_GetPagingLotGroupV2(int activityId, Api_NodePageParameter page) {
        super("node_auctionClient.getPagingLotGroupV2", 0);
        setOrigin("node");
        try {
            params.put("activityId", String.valueOf(activityId));
            // Serializing the page is the step that can fail. Any exception, including one from a
            // null page, becomes a LocalException with SERIALIZE_ERROR.
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setLastVersion(String lastVersion) {
        // A null value leaves the request without lastVersion. A non-null value is sent as given.
        if (lastVersion != null) {
            params.put("lastVersion", lastVersion);
        }
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes::deserialize);
    }
}
