/*
 * Holds three counters for one row: community, delivery and notice counts, each an int starting at
 * 0 and stored without range checks. Like CountItem, it passes view type 0 from a protected
 * constructor, so instances come from subclasses or this package.
 */
package com.dorsavex.lib.modules.mine.model;

import com.milania.common.adapter.item.ItemViewType;

public class StatusCountItem extends ItemViewType {
    private int communityCount;
    private int deliveryCount;
    private int noticeCount;

    public int getCommunityCount() {
        return this.communityCount;
    }

    public int getDeliveryCount() {
        return this.deliveryCount;
    }

    public int getNoticeCount() {
        return this.noticeCount;
    }

    public void setCommunityCount(int communityCount) {
        this.communityCount = communityCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    protected StatusCountItem() {
        super(0);
    }
}
