/*
 * Builds a parameterless gateway lookup of the feedback types and reads the reply as an
 * Api_FEEDBACK_FeedbackTypeResponse; nothing else needs setting before it is sent.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_FEEDBACK_FeedbackTypeResponse;

/**
 * Fetches the kinds of feedback a user can submit.
 */
public class Feedback_GetFeedbackTypeList extends ApiCall<Api_FEEDBACK_FeedbackTypeResponse> {

    public Feedback_GetFeedbackTypeList() {
        super("feedback.getFeedbackTypeList", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_FEEDBACK_FeedbackTypeResponse getResult(JsonObject jsonObject) {
        // read is given the response object and this type's deserialize, the same pattern every
        // call here uses.
        return read(jsonObject, Api_FEEDBACK_FeedbackTypeResponse::deserialize);
    }
}
