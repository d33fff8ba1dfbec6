/*
 * Builds a paged request for a topic's discussion posts; the constructor fills every parameter and
 * getResult reads the reply into a post list result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicTalkPostListResult;
import com.google.gson.JsonObject;

/**
 * Loads one page of a topic's discussion posts.
 */
public class TeltaRo_GetTopicTalkResult extends ApiCall<Api_TELTARO_TopicTalkPostListResult> {

    public TeltaRo_GetTopicTalkResult(int topicId, String sortType, int offset, int cursor, int limit) {
        super("teltaRo.getTopicTalkResult", 0);
        setOrigin("api-gateway");
        params.put("topicId", String.valueOf(topicId));
        // A null sortType leaves its key out of the request, while topicId, offset, cursor and
        // limit are added every time, even when zero.
        if (sortType != null) {
            params.put("sortType", sortType);
        }
        params.put("offset", String.valueOf(offset));
        params.put("cursor", String.valueOf(cursor));
        params.put("limit", String.valueOf(limit));
    }

    @Override
    protected Api_TELTARO_TopicTalkPostListResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_TELTARO_TopicTalkPostListResult::deserialize);
    }
}
