/*
 * Requests an auction venue page for one activity and lets callers add a request status, a list of
 * top SKU ids and an active tag. Each setter keeps the value in a field for the matching getter
 * and also writes it into the request parameters at once. The parameters therefore already hold
 * every value that was set before the call is sent.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo;

/**
 * Fetches the venue page of an auction activity.
 */
public class Node_auctionClient_GetAuctionVenueDetailsInfo extends ApiCall<Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo> {

    /**
     * These fields mirror the optional parameters so callers can read back what they set. Within
     * this class only the getters read them.
     */
    private int pageRequestStatus;
    private int[] topSkuIds;
    private String activeTagName;

    public Node_auctionClient_GetAuctionVenueDetailsInfo(int activityId) {
        super("node_auctionClient.getAuctionVenueDetailsInfo", 0);
        setOrigin("node");
        params.put("activityId", String.valueOf(activityId));
    }

    public int getPageRequestStatus() {
        return pageRequestStatus;
    }

    public void setPageRequestStatus(int pageRequestStatus) {
        this.pageRequestStatus = pageRequestStatus;
        // The status is sent as decimal text, e.g. 2 becomes "2".
        params.put("pageRequestStatus", String.valueOf(pageRequestStatus));
    }

    public int[] getTopSkuIds() {
        return topSkuIds;
    }

    public void setTopSkuIds(int[] topSkuIds) {
        this.topSkuIds = topSkuIds;
        // The array is turned into JSON text now, so changing the array afterwards changes what
        // getTopSkuIds returns but not the value that is sent. A null array is sent as "null".
        params.put("topSkuIds", new Gson().toJson(topSkuIds));
    }

    public String getActiveTagName() {
        return activeTagName;
    }

    public void setActiveTagName(String activeTagName) {
        this.activeTagName = activeTagName;
        // The field accepts null, but no parameter is written for a null tag.
        if (activeTagName != null) {
            params.put("activeTagName", activeTagName);
        }
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo::deserialize);
    }
}
