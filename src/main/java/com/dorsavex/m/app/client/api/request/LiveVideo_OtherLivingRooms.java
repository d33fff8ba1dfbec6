/*
 * Builds a gateway lookup of the other rooms on air, given the current room number, and reads the
 * reply as an Api_LIVEVIDEO_OtherLivingRoomsResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEO_OtherLivingRoomsResp;

/**
 * Fetches the other rooms on air, offered to a user who leaves a live room.
 */
public class LiveVideo_OtherLivingRooms extends ApiCall<Api_LIVEVIDEO_OtherLivingRoomsResp> {

    public LiveVideo_OtherLivingRooms(String roomNo) {
        super("liveVideo.otherLivingRooms", 0);
        setOrigin("api-gateway");
        // With a null roomNo the key is left out, and the call goes out with no parameters of its
        // own.
        if (roomNo != null) {
            params.put("roomNo", roomNo);
        }
    }

    @Override
    protected Api_LIVEVIDEO_OtherLivingRoomsResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_LIVEVIDEO_OtherLivingRoomsResp::deserialize);
    }
}
