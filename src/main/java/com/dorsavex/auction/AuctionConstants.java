/*
 * Integer auction status codes, assigned in a static block: STATUS_NONE is 0 and STATUS_DONE is 2.
 */
package com.dorsavex.auction;

/**
 * 拍卖相关常量
 */
public class AuctionConstants {
    // 无
    public static final int STATUS_NONE;
    // 已结束
    public static final int STATUS_DONE;

    static {
        STATUS_NONE = 0;
        STATUS_DONE = 2;
    }
}
