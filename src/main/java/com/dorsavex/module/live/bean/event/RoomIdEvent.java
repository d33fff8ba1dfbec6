/*
 * Wraps a single room ID string, set at construction and read by its getter.
 */
package com.dorsavex.module.live.bean.event;

public class RoomIdEvent {

    private String roomId;

    public RoomIdEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
