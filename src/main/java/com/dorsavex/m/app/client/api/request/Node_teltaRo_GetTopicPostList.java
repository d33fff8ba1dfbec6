/*
 * Builds the paged node_teltaRo.getTopicPostList call. The constructor puts the topic id and the
 * serialized page parameter, setPostId can add a post id, and getResult deserializes the reply
 * into the array of topic post details.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_PageParameter_Node;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicPostDetail_ArrayResp_Node;
import com.google.gson.JsonObject;

/**
 * Loads one page of a topic's posts.
 */
public class Node_teltaRo_GetTopicPostList extends ApiCall<Api_TELTARO_TopicPostDetail_ArrayResp_Node> {

    public Node_teltaRo_GetTopicPostList(int topicId, Api_TELTARO_PageParameter_Node pageParameter) {
        super("node_teltaRo.getTopicPostList", 0);
        setOrigin("node");
        try {
            params.put("topicId", String.valueOf(topicId));
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setPostId(int postId) {
        params.put("postId", String.valueOf(postId));
    }

    @Override
    protected Api_TELTARO_TopicPostDetail_ArrayResp_Node getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_TELTARO_TopicPostDetail_ArrayResp_Node::deserialize);
    }
}
