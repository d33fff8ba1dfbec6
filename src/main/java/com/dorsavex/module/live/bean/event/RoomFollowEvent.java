/*
 * Carries a room ID and a follow state held as a plain string, both set once in the constructor
 * and exposed by getters.
 */
package com.dorsavex.module.live.bean.event;

public class RoomFollowEvent {

    private String roomId;
    private String followState;

    public RoomFollowEvent(String roomId, String followState) {
        this.roomId = roomId;
        this.followState = followState;
    }

    public String getFollowState() {
        return followState;
    }

    public String getRoomId() {
        return roomId;
    }
}
