/*
 * Builds the gateway call that submits feedback. The request object is serialized to JSON text
 * under "request", and the reply is read as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_FEEDBACK_FeedbackRequest;

/**
 * Submits the user's feedback.
 */
public class Feedback_SubmitFeedback extends ApiCall<Api_BoolResp> {

    public Feedback_SubmitFeedback(Api_FEEDBACK_FeedbackRequest request) {
        super("feedback.submitFeedback", 1);
        setOrigin("api-gateway");
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            // A null request throws inside the try, so it is reported as a SERIALIZE_ERROR
            // LocalException like any other serialization failure.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
