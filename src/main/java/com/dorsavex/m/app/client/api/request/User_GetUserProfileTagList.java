/*
 * Builds a parameterless request for the interest tags on the logged-in user's profile and reads
 * them into a tag array response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_ProfileTag_ArrayResp;
import com.google.gson.JsonObject;

/**
 * Loads the interest tags of the logged-in user's profile.
 */
public class User_GetUserProfileTagList extends ApiCall<Api_USER_ProfileTag_ArrayResp> {

    public User_GetUserProfileTagList() {
        super("user.getUserProfileTagList", 1);
        setOrigin("api-gateway");
    }

    /**
     * The whole tag array is parsed in one deserialize call; no filtering happens here.
     */
    @Override
    protected Api_USER_ProfileTag_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_ProfileTag_ArrayResp::deserialize);
    }
}
