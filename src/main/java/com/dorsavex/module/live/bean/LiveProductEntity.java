/*
 * Holds the stream second from which one product is due, fixed at construction and read back
 * through getFlag.
 */
package com.dorsavex.module.live.bean;

/**
 * A product that the live room shows once the stream reaches its flag time.
 */
public class LiveProductEntity {

    /** Stream time in seconds from which the product is due. */
    private long flag;

    public LiveProductEntity(long flag) {
        this.flag = flag;
    }

    public long getFlag() {
        return flag;
    }
}
