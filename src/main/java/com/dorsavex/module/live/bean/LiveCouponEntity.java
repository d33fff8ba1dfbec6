/*
 * Holds the stream second from which one coupon is due, fixed at construction and read back
 * through getFlag.
 */
package com.dorsavex.module.live.bean;

/**
 * A coupon that the live room hands out once the stream reaches its flag time.
 */
public class LiveCouponEntity {

    /** Stream time in seconds from which the coupon is due. */
    private long flag;

    public LiveCouponEntity(long flag) {
        this.flag = flag;
    }

    public long getFlag() {
        return flag;
    }
}
