/*
 * Builds the node_teltaRo.getTopicInfo call for one topic id, sent as decimal text with origin
 * "node", and getResult deserializes the reply into the topic info.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicInfo_Node;
import com.google.gson.JsonObject;

/**
 * Loads a topic's information.
 */
public class Node_teltaRo_GetTopicInfo extends ApiCall<Api_TELTARO_TopicInfo_Node> {

    public Node_teltaRo_GetTopicInfo(int topicId) {
        super("node_teltaRo.getTopicInfo", 0);
        setOrigin("node");
        params.put("topicId", String.valueOf(topicId));
    }

    @Override
    protected Api_TELTARO_TopicInfo_Node getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_TELTARO_TopicInfo_Node::deserialize);
    }
}
