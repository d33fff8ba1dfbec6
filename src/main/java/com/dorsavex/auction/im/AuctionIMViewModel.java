/*
 * Base for a screen that follows an auction group's IM messages. Subclasses report the lot, live
 * room and IM group they show through the abstract getters, and keep the activity id here.
 * Incoming messages are handed to the on-methods, which set the matching LiveDataHolder for
 * observers. Live start and live end both feed a single holder.
 */
package com.dorsavex.auction.im;

import androidx.lifecycle.ViewModel;

import com.milania.common.utils.LiveDataHolder;

/**
 * A screen that follows an auction group's IM messages: the group, room, activity and lot it shows,
 * and what AuctionIMPresenter hands on for them.
 */
public abstract class AuctionIMViewModel extends ViewModel {
    /**
     * This is 0 until setActivityId is called.
     */
    private int activityId;

    /**
     * The holders are public and final, so observers can attach once and keep the same references
     * for the view model's life.
     */
    public final LiveDataHolder<AuctionIMActivityUserInfo> lotBidPriceInvalidLD = new LiveDataHolder<>();
    public final LiveDataHolder<AuctionIMDealInfo> lotDealLD = new LiveDataHolder<>();
    public final LiveDataHolder<AuctionIMLivePlayStateChanged> livePlayStateLD = new LiveDataHolder<>();
    public final LiveDataHolder<AuctionIMActivityInfo> lotChangeLD = new LiveDataHolder<>();
    public final LiveDataHolder<AuctionIMActivityInfo> lotEndImmediatelyLD = new LiveDataHolder<>();

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Subclasses supply the lot, live room and IM group the screen currently shows.
     */
    public abstract int getCurrentSkuId();

    public abstract String getLiveRoomNum();

    public abstract String getIMGroupId();

    /**
     * Start and end both go to livePlayStateLD, so that holder's observers receive both kinds of
     * change.
     */
    public void onLiveStart(AuctionIMLivePlayStateChanged changed) {
        livePlayStateLD.setData(changed);
    }

    public void onLiveEnd(AuctionIMLivePlayStateChanged changed) {
        livePlayStateLD.setData(changed);
    }

    /**
     * A lot change and an immediate lot end carry the same info type but use separate holders, so
     * observers can tell them apart.
     */
    public void onLotChange(AuctionIMActivityInfo info) {
        lotChangeLD.setData(info);
    }

    public void onLotEndImmediately(AuctionIMActivityInfo info) {
        lotEndImmediatelyLD.setData(info);
    }
}
