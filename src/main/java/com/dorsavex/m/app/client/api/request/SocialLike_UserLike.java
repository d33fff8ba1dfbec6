/*
 * Builds the ApiCall for "socialLike.userLike", which sets or clears a like on an entity, with an
 * optional owner id, and reads an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Likes or unlikes an entity for the logged-in user.
 */
public class SocialLike_UserLike extends ApiCall<Api_BoolResp> {

    public SocialLike_UserLike(String bizType, String entityType, int entityId, boolean like) {
        super("socialLike.userLike", 1);
        setOrigin("api-gateway");
        if (bizType != null) {
            params.put("bizType", bizType);
        }
        if (entityType != null) {
            params.put("entityType", entityType);
        }
        // entityId and like are primitives and are always sent, for example 77 and false as "77"
        // and "false"; only the two string fields can be left out.
        params.put("entityId", String.valueOf(entityId));
        params.put("like", String.valueOf(like));
    }

    /**
     * The owner id is a long, so a value beyond the int range, such as 3000000000, is kept intact
     * as text.
     */
    public void setOwnerId(long ownerId) {
        params.put("ownerId", String.valueOf(ownerId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
