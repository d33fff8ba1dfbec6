/*
 * Holds three public int counters, order, coupon and valid, which are all 0 after the no-argument
 * constructor.
 */
package com.dorsavex.lib.modules.mine.collection.stats;

public class CollectionCounts {
    public int order;
    public int coupon;
    public int valid;

    public CollectionCounts() {}

    // The first argument is not stored.
    public CollectionCounts(int i, int order, int coupon, int valid) {
        this.order = order;
        this.coupon = coupon;
        this.valid = valid;
    }
}
