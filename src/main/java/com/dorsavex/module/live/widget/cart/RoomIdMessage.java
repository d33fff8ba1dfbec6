/*
 * Carries a room number, posted on the event bus when a product row is tapped.
 */
package com.dorsavex.module.live.widget.cart;

public class RoomIdMessage {
    private String roomId;

    public RoomIdMessage(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
