/*
 * Builds the paged node_social.getFollowPageInfo call. The constructor sets the follow type and a
 * serialized page parameter, optional setters add userId and numberPush before the call is sent,
 * and getResult deserializes the reply into one page of follow info.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetFollowPageInfoResponse;
import com.google.gson.JsonObject;

/**
 * Loads one page of the users the logged-in user follows.
 */
public class Node_social_GetFollowPageInfo extends ApiCall<Api_NodeSOCIAL_GetFollowPageInfoResponse> {

    public Node_social_GetFollowPageInfo(String followType, Api_NodePageParameter pageParameter) {
        super("node_social.getFollowPageInfo", 1);
        setOrigin("node");
        try {
            // A null followType is left out of the request rather than sent as text.
            if (followType != null) {
                params.put("followType", followType);
            }
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setUserId(long userId) {
        params.put("userId", String.valueOf(userId));
    }

    public void setNumberPush(int numberPush) {
        params.put("numberPush", String.valueOf(numberPush));
    }

    @Override
    protected Api_NodeSOCIAL_GetFollowPageInfoResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_GetFollowPageInfoResponse::deserialize);
    }
}
