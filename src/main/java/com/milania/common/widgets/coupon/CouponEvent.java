/*
 * Event that the coupon adapters post on the EventBus to claim a coupon, carrying its code;
 * consumed is volatile, so a mark made on one thread is visible to other threads.
 */
package com.milania.common.widgets.coupon;

public class CouponEvent {
    private int event;
    private String couponCode;

    private volatile boolean consumed;

    public boolean isConsumed() {
        return this.consumed;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    /**
     * Always uses event code 100, and sets couponCode after construction because the constructor
     * takes only the event code.
     */
    public static CouponEvent create(String couponCode) {
        CouponEvent evt = new CouponEvent(100);
        evt.couponCode = couponCode;
        return evt;
    }

    public int getEvent() {
        return this.event;
    }

    public CouponEvent(int event) {
        this.event = event;
    }
}
