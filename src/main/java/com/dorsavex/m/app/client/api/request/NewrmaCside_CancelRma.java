/*
 * Builds the gateway call that cancels an after-sale request from a serialized update object. The
 * reply is read as an Api_NEWRMACSIDE_LiteRma, the same result type the add call uses.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_LiteRma;
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_RmaUpdateRequestInfo;

/**
 * Cancels one of the user's after-sale requests.
 */
public class NewrmaCside_CancelRma extends ApiCall<Api_NEWRMACSIDE_LiteRma> {

    public NewrmaCside_CancelRma(Api_NEWRMACSIDE_RmaUpdateRequestInfo request) {
        super("newrmaCside.cancelRma", 1);
        setOrigin("api-gateway");
        try {
            // The request is turned into JSON text once, here, so edits made to it after
            // construction are not sent.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NEWRMACSIDE_LiteRma getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NEWRMACSIDE_LiteRma::deserialize);
    }
}
