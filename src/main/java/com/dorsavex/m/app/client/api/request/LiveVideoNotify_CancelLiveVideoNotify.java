/*
 * Builds the gateway call that cancels a live room reminder. It takes the same request type as the
 * add call, serializes it into "request", and reads the reply as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest;

/**
 * Cancels the user's reminder for a live video room.
 */
public class LiveVideoNotify_CancelLiveVideoNotify extends ApiCall<Api_BoolResp> {

    public LiveVideoNotify_CancelLiveVideoNotify(Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest request) {
        super("liveVideoNotify.cancelLiveVideoNotify", 1);
        setOrigin("api-gateway");
        try {
            // Serialization happens at construction, so later changes to the request object do not
            // reach this call's parameters.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
