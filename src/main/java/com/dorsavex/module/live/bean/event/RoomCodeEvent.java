/*
 * Carries a room ID together with a code string, both fixed at construction and exposed only
 * through getters.
 */
package com.dorsavex.module.live.bean.event;

public class RoomCodeEvent {

    private String roomId;
    private String code;

    public RoomCodeEvent(String roomId, String code) {
        this.roomId = roomId;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getRoomId() {
        return roomId;
    }
}
