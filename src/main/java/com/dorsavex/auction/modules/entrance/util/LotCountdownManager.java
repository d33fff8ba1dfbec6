/*
 * Caches auction info per sku for a venue's top items and runs a one-second countdown on a
 * Handler, ticking registered listeners and calling a finish listener when a countdown reaches
 * zero. The constructor and load fill the cache from the view model and start the ticking;
 * bindInfo serves a view from the cache or fetches the info and caches it. clear and deprecate
 * stop the ticking and empty every map. deprecate also marks each cached entry deprecated, so code
 * still holding those entries sees isDeprecated() as true.
 */
package com.dorsavex.auction.modules.entrance.util;

import android.os.Handler;
import android.view.View;

import com.dorsavex.auction.entrance.EntranceFacade;
import com.dorsavex.auction.entrance.model.AuctionVenueSpuInfoVM;
import com.dorsavex.auction.entrance.model.TopSpuInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo;
import com.dorsavex.m.app.client.facade.EmptyCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LotCountdownManager {
    public int activityId;
    /**
     * Keyed by sku id. The tick loop looks up listener keys here, so a listener key gets ticks
     * only if it matches a cached sku that is not deprecated and has auction info.
     */
    private Map<Integer,TopSpuInfo> lotInfos = new HashMap<>();
    public Map<Integer,Long> remainingCountdowns = new HashMap<>();
    /**
     * Outer key is the id passed to addListener, inner key the caller's timeTag, so one caller can
     * hold one listener per id and replace it by reusing its tag.
     */
    public Map<Integer, Map<Long,CountdownListener>> listenersByActivity = new ConcurrentHashMap<>();
    /**
     * The no-argument Handler uses the Looper of the thread that creates this manager, so
     * construction must happen on a thread with a Looper, and ticks run on that thread.
     */
    Handler handler = new Handler();
    private CountdownFinishListener finishListener;

    public LotCountdownManager(AuctionVenueSpuInfoVM auctionVenueSpuInfoVM, CountdownFinishListener finishListener) {
        List<TopSpuInfo> infos = auctionVenueSpuInfoVM.getTopTwentySpuInfos();
        for (TopSpuInfo info : infos) {
            Api_NodeAUCTIONCLIENT_LotAuctionInfo auctionInfo = info.getAuctionInfo();
            if (auctionInfo == null)
                continue;
            lotInfos.put(auctionInfo.lotBasicInfo.skuId,info);
            if (!info.isDeprecated() && auctionInfo.expectEndTimeCountdown > 0)
                remainingCountdowns.put(auctionInfo.lotBasicInfo.skuId,auctionInfo.expectEndTimeCountdown);
        }
        this.activityId=auctionVenueSpuInfoVM.getActivityId();
        this.finishListener = finishListener;
        scheduleCountdown();
    }

    private void scheduleCountdown() {
        // Removing every pending callback first keeps a single tick chain alive even when load is
        // called again.
        cancelCountdown();
        handler.postDelayed( () -> {
            // The next tick is queued before listeners run, so a listener that calls clear or
            // deprecate cancels it.
            scheduleCountdown();
            if (listenersByActivity.size() > 0) {
                for (int actitivyId : listenersByActivity.keySet()) {
                    Map<Long, CountdownListener> invokeMap = listenersByActivity.get(actitivyId);
                    if (invokeMap == null || !lotInfos.containsKey(actitivyId))
                        continue;
                    TopSpuInfo topSpuInfo = lotInfos.get(actitivyId);
                    if (topSpuInfo == null || topSpuInfo.isDeprecated())
                        continue;
                    Api_NodeAUCTIONCLIENT_LotAuctionInfo auctionInfo = topSpuInfo.getAuctionInfo();
                    if (auctionInfo == null)
                        continue;
                    // The cached countdown itself drops by 1000 on each tick, and only for keys
                    // that have listeners; e.g. 3000 becomes 2000, 1000, then 0 on the third tick,
                    // when onFinish fires. onFinish fires again on each later tick while the value
                    // stays at or below zero and listeners remain.
                    auctionInfo.expectEndTimeCountdown -= 1000;
                    for (Long timeTag : invokeMap.keySet()) {
                        CountdownListener listener = invokeMap.get(timeTag);
                        if (listener != null)
                            listener.onCountdownTick(auctionInfo.delayTimes, auctionInfo.expectEndTimeCountdown);
                    }

                    if (auctionInfo.expectEndTimeCountdown <= 0) {
                        finishListener.onFinish();
                    }
                }
            }
        },1000);
    }

    private void cancelCountdown() {
        handler.removeCallbacksAndMessages(null);
    }

    public void clear() {
        cancelCountdown();
        lotInfos.clear();
        remainingCountdowns.clear();
        listenersByActivity.clear();
        finishListener = null;
    }

    /**
     * Same steps as the constructor. Entries are added on top of the existing cache without
     * clearing it first, overwriting any sku already present.
     */
    public void load(AuctionVenueSpuInfoVM auctionVenueSpuInfoVM, CountdownFinishListener finishListener) {
        List<TopSpuInfo> infos = auctionVenueSpuInfoVM.getTopTwentySpuInfos();
        for (TopSpuInfo info : infos) {
            Api_NodeAUCTIONCLIENT_LotAuctionInfo auctionInfo = info.getAuctionInfo();
            if (auctionInfo == null)
                continue;
            lotInfos.put(auctionInfo.lotBasicInfo.skuId,info);
            if (!info.isDeprecated() && auctionInfo.expectEndTimeCountdown > 0)
                remainingCountdowns.put(auctionInfo.lotBasicInfo.skuId,auctionInfo.expectEndTimeCountdown);
        }
        this.activityId=auctionVenueSpuInfoVM.getActivityId();
        this.finishListener = finishListener;
        scheduleCountdown();
    }

    public Api_NodeAUCTIONCLIENT_LotAuctionInfo getAuctionInfo(int skuId) {
        if (hasAuctionInfo(skuId)) {
            TopSpuInfo topSpuInfo = lotInfos.get(skuId);
            if (topSpuInfo != null && !topSpuInfo.isDeprecated()) {
                return topSpuInfo.getAuctionInfo();
            }
        }
        return null;
    }

    public void deprecate() {
        cancelCountdown();
        for (int actitivyId : lotInfos.keySet()) {
            TopSpuInfo topSpuInfo = lotInfos.get(actitivyId);
            if (topSpuInfo != null) {
                topSpuInfo.setDeprecated(true);
            }
        }
        lotInfos.clear();
        remainingCountdowns.clear();
        listenersByActivity.clear();
        finishListener = null;
    }

    /**
     * Unlike isAvailable, this ignores the deprecated flag.
     */
    public boolean hasAuctionInfo(int lotId) {
        TopSpuInfo topSpuInfo = lotInfos.get(lotId);
        if (topSpuInfo == null) {
            return false;
        }
        return topSpuInfo.getAuctionInfo() != null;
    }

    public void addListener(int actitivyId, CountdownListener listener,Long timeTag) {
        Map<Long,CountdownListener> invokeList = listenersByActivity.get(actitivyId);
        if (invokeList == null)
            invokeList = new HashMap<>();
        invokeList.put(timeTag,listener);
        listenersByActivity.put(actitivyId,invokeList);
    }

    /**
     * The tag is removed under every id, since the caller need not say which id it registered
     * under.
     */
    public void removeListener(Long timeTag) {
        for (int actitivyId : listenersByActivity.keySet()) {
            Map<Long,CountdownListener> invokeList = listenersByActivity.get(actitivyId);
            if (invokeList != null)
                invokeList.remove(timeTag);
        }
    }

    public interface CountdownListener {
        public void onCountdownTick(int delayTimes, long countdown);
    }

    public interface AuctionInfoCallback {
        void onAuctionInfo(Api_NodeAUCTIONCLIENT_LotAuctionInfo lotAuctionInfo);
    }

    public interface CountdownFinishListener {
        void onFinish();
    }

    public boolean isAvailable(int skuId) {
        TopSpuInfo topSpuInfo = lotInfos.get(skuId);
        if (topSpuInfo == null || topSpuInfo.isDeprecated() || topSpuInfo.getAuctionInfo() == null) {
            return false;
        }
        return true;
    }

    public void bindInfo(View view, int skuId, AuctionInfoCallback callback) {
        if (view == null) {
            return;
        }
        view.setTag(skuId);
        // Cached, usable info is returned synchronously. With a null callback the method falls
        // through to a fetch that only refreshes the cache.
        if (isAvailable(skuId) && callback != null) {
            callback.onAuctionInfo(getAuctionInfo(skuId));
            return;
        }
        EntranceFacade.INSTANCE.loadLotAuctionInfoAsync(activityId, skuId, new EmptyCallback<Api_NodeAUCTIONCLIENT_LotAuctionInfo>() {
            @Override
            public void onSuccess(Api_NodeAUCTIONCLIENT_LotAuctionInfo result) {
                if (result == null) {
                    return;
                }

                // Fetched info is cached as not deprecated, so later bindInfo calls for this sku
                // return it without a fetch.
                lotInfos.put(skuId, new TopSpuInfo(result, false));
                if (result.expectEndTimeCountdown > 0)
                    remainingCountdowns.put(skuId, result.expectEndTimeCountdown);

                // The tag set above is checked again because the view may since have been bound to
                // another sku; e.g. if it is bound to 5 and then to 7, a late reply for 5 is
                // cached but not delivered.
                if (view.getTag() instanceof Integer) {
                    int holderSkuId = (int) view.getTag();
                    if ((skuId == holderSkuId) && callback != null) {
                        callback.onAuctionInfo(result);
                    }
                }
            }
        });
    }
}
