/*
 * Holds one filter option for auction product search; from() copies the response's show name and
 * value and tags it with a category, leaving selected and disabled false.
 */
package com.dorsavex.auction.filter;

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue;

public class AuctionFilterValue {
    public String showName;
    public String value;
    public boolean selected;
    public boolean disabled;
    public String category;

    public static AuctionFilterValue from(Api_AUCTIONPRODUCTSEARCH_ClientAuctionFilterValue v, String category) {
        AuctionFilterValue item = new AuctionFilterValue();
        item.showName = v.showName;
        item.value = v.value;
        item.category = category;
        return item;
    }
}
