/*
 * Pairs a room ID with a product spuId; CartDialog highlights that product only when the room ID
 * matches its adapter's room number.
 */
package com.dorsavex.module.live.bean.event;

public class ProductEvent {

    private String roomId;
    private int spuId;

    public ProductEvent(String roomId, int spuId) {
        this.roomId = roomId;
        this.spuId = spuId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSpuId() {
        return spuId;
    }
}
