/*
 * Carries one room ID, set at construction and read through a getter.
 */
package com.dorsavex.module.live.bean.event;

public class RoomDetailEvent {

    private String roomId;


    public RoomDetailEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
