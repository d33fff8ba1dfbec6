/*
 * One bid entry, treated as a value: equals and hashCode use all five fields, so two records match
 * only when time, price, increment, rank and count all agree.
 */
package com.dorsavex.auction.modules.details.info;

import java.util.Date;
import java.util.Objects;

public class BidRecord {
    public Date bidTimestamp;
    public int price;
    public int increment; // 加价
    public int rank;
    public int count;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a BidRecord.
        if (o == null || BidRecord.class != o.getClass()) return false;
        BidRecord bidRecord = (BidRecord) o;
        return price == bidRecord.price &&
                increment == bidRecord.increment &&
                rank == bidRecord.rank &&
                count == bidRecord.count &&
                Objects.equals(bidTimestamp, bidRecord.bidTimestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bidTimestamp, price, increment, rank, count);
    }
}
