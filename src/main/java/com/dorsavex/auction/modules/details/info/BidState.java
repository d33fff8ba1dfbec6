/*
 * Describes a lot's bidding state as a history of BidRecord entries plus status, price, time and
 * bidder fields. getCurrentPrice formats the first history entry behind a yuan sign, and equals
 * and hashCode compare most fields but leave out isAuto and the proxy description.
 */
package com.dorsavex.auction.modules.details.info;

import com.milania.common.utils.ListUtil;
import com.milania.common.utils.NumberFormatUtils;

import java.util.List;
import java.util.Objects;

public class BidState {
    public List<BidRecord> bidHistory;
    public int bidStatus;
    public String bidPrice;
    public boolean isProxy;
    public boolean isAuto;

    public String bidTime;
    public String bidder;

    private String proxyBidDesc;

    public String getProxyBidDesc() {
        return proxyBidDesc;
    }

    public void setProxyBidDesc(String proxyBidDesc) {
        this.proxyBidDesc = proxyBidDesc;
    }

    public String getCurrentPrice() {
        if(ListUtil.isNotEmpty(bidHistory)){
            // Treats index 0 as the current bid, so the order of bidHistory decides which price is
            // shown; a null or empty history gives an empty string with no currency sign.
            return "¥" + NumberFormatUtils.formatCents(bidHistory.get(0).price);
        }else {
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BidState.class != o.getClass()) return false;
        BidState bidState = (BidState) o;
        // isAuto and proxyBidDesc are not compared, so two states that differ only in those are
        // equal and hash the same; bidHistory is compared element by element through
        // BidRecord.equals.
        return bidStatus == bidState.bidStatus &&
                isProxy == bidState.isProxy &&
                Objects.equals(bidPrice, bidState.bidPrice) &&
                Objects.equals(bidTime, bidState.bidTime)&&
                Objects.equals(bidder, bidState.bidder)&&
                Objects.equals(bidHistory, bidState.bidHistory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bidStatus, bidPrice, isProxy, bidHistory,bidTime,bidder);
    }
}
