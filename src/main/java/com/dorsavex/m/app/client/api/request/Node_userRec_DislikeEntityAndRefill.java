/*
 * Builds the node_userRec.dislikeEntityAndRefill call from the disliked item's position, its
 * entity type, a count, an offset and a session id, and getResult deserializes the reply into the
 * refill response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_dislikeEntityAndRefill_Resp;
import com.google.gson.JsonObject;

/**
 * Marks a recommended entity as disliked and returns entities to fill its place.
 */
public class Node_userRec_DislikeEntityAndRefill extends ApiCall<Api_NodeUSERREC_dislikeEntityAndRefill_Resp> {

    public Node_userRec_DislikeEntityAndRefill(int position, String entityType, int count, int offset, String sessionId) {
        super("node_userRec.dislikeEntityAndRefill", 0);
        setOrigin("node");
        params.put("position", String.valueOf(position));
        // The two strings are optional, and a null entityType or sessionId omits its key. The
        // three ints are always sent, so position 0 still goes out as "0".
        if (entityType != null) {
            params.put("entityType", entityType);
        }
        params.put("count", String.valueOf(count));
        params.put("offset", String.valueOf(offset));
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
    }

    @Override
    protected Api_NodeUSERREC_dislikeEntityAndRefill_Resp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeUSERREC_dislikeEntityAndRefill_Resp::deserialize);
    }
}
