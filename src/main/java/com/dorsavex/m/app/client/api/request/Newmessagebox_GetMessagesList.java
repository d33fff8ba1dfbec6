/*
 * Builds the gateway call for one page of a message box segment. The page object is serialized to
 * JSON text, the segment key is added if present, and the reply is read as an
 * Api_NEWMESSAGEBOX_NewMessageBoxPageResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_NewMessageBoxPageResult;
import com.dorsavex.m.app.client.api.resp.Api_NEWMESSAGEBOX_PageParameter;

/**
 * Fetches one page of the messages in a segment of the user's message box.
 */
public class Newmessagebox_GetMessagesList extends ApiCall<Api_NEWMESSAGEBOX_NewMessageBoxPageResult> {

    public Newmessagebox_GetMessagesList(Api_NEWMESSAGEBOX_PageParameter page, String segmentKey) {
        super("newmessagebox.getMessagesList", 1);
        setOrigin("api-gateway");
        try {
            // The page is serialized first, so a null page throws before segmentKey is looked at.
            // The catch turns that into a SERIALIZE_ERROR LocalException.
            params.put("page", page.serialize().toString());
            if (segmentKey != null) {
                params.put("segmentKey", segmentKey);
            }
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NEWMESSAGEBOX_NewMessageBoxPageResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NEWMESSAGEBOX_NewMessageBoxPageResult::deserialize);
    }
}
