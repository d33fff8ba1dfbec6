/*
 * Holds the state of an auction item detail screen, keyed by activity, spu and sku ids, and
 * publishes results through LiveData. Full-detail, lot-info and IM-info refreshes are sent as
 * named messages through ImRefreshMessageDispatcher. The handlers for those messages make the
 * DetailsModel request and call finish on the message in onEnd. Each success caches non-null
 * details in mAuctionDetails and then feeds one specific LiveData: mData, mLotInfoMLD, or the
 * one-shot mSwitchLotLD for switchLot. Bid records travel separately through mBidRecordWrapper,
 * which is paged by the record count it currently holds. Views register countdown layouts here so
 * that clearCountDownLayout can cancel all of them together.
 */
package com.dorsavex.auction.modules.details.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorsavex.auction.deposit.common.utils.DepositTypeUtils;
import com.dorsavex.auction.entity.BidRecordWrapper;
import com.dorsavex.auction.im.AuctionIMViewModel;
import com.dorsavex.auction.im.dispatcher.ImMessage;
import com.dorsavex.auction.im.dispatcher.ImMessageHandler;
import com.dorsavex.auction.im.dispatcher.ImRefreshMessageDispatcher;
import com.dorsavex.auction.modules.details.LoadState;
import com.dorsavex.auction.modules.details.LoadingState;
import com.dorsavex.auction.modules.details.entity.AuctionDetails;
import com.dorsavex.auction.modules.details.entity.BidRecord;
import com.dorsavex.auction.modules.details.entity.LadderDepositPayingInfo;
import com.dorsavex.auction.modules.details.helper.DetailTitleScrollViewModel;
import com.dorsavex.auction.modules.details.model.DetailsModel;
import com.dorsavex.auction.modules.details.widget.LiftTabViewModel;
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionSimAuctionSpuRecResp;
import com.dorsavex.m.app.client.facade.ApiCallback;
import com.dorsavex.m.app.client.facade.ApiListCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.SingleLiveEvent;
import com.milania.common.widgets.countdown.CountDownLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsViewModel extends AuctionIMViewModel implements LifecycleObserver {

    /**
     * Page size used when loadMoreBidRecord asks for more records.
     */
    private static final int LIMIT = 30;

    /**
     * Message keys that link dispatched refresh requests to the handlers registered in
     * initMessageDispatcher and refreshIMInfo.
     */
    private static final String MESSAGE_REFRESH_DETAIL = "MESSAGE_REFRESH_DETAIL";
    private static final String MESSAGE_REFRESH_DETAIL_WITHOUT_LOADING = "MESSAGE_REFRESH_DETAIL_WITHOUT_LOADING";
    private static final String MESSAGE_REFRESH_LOT_INFO = "MESSAGE_REFRESH_LOT_INFO";
    private static final String MESSAGE_REFRESH_IM_INFO = "MESSAGE_REFRESH_IM_INFO";


    private final DetailsModel mDetailsModel = new DetailsModel();

    private int mSkuId;
    private int mSpuId;

    /**
     * Carries detail-load states (only when loading is shown) and bid-record load states.
     */
    private final MutableLiveData<LoadingState> mLoading = new MutableLiveData<>();
    private final MutableLiveData<AuctionDetails> mData = new MutableLiveData<>();
    private final MutableLiveData<BidRecordWrapper> mBidRecordWrapper = new MutableLiveData<>();
    /**
     * Fed by the lot-info and IM-info refreshes, kept separate from mData so they do not trigger
     * the full-detail observers.
     */
    private final MutableLiveData<AuctionDetails> mLotInfoMLD = new MutableLiveData<>();
    /**
     * Set only by switchLot, through setData.
     */
    public final SingleLiveEvent<AuctionDetails> mSwitchLotLD = new SingleLiveEvent<>();


    /**
     * The last non-null details received. setAuctionDetails never resets it to null.
     */
    private AuctionDetails mAuctionDetails;

    private DetailTitleScrollViewModel detailTitleScrollVM;

    private List<LiftTabViewModel> detailLiftTabVMS;

    private ImRefreshMessageDispatcher imRefreshMessageDispatcher = new ImRefreshMessageDispatcher();

    /**
     * 加价倒计时
     */
    private final List<CountDownLayout> mCountDownLayouts = new ArrayList<>();

    /**
     * 是否已进入支付保证金页（true:已进入）
     */
    private boolean hasEnterPayDeposit = false;


    /**
     * The dispatcher handlers are registered here, before start or refresh can dispatch any
     * message.
     */
    public DetailsViewModel(int activityId, int spuId, int skuId) {
        setActivityId(activityId);
        mSpuId = spuId;
        mSkuId = skuId;

        initMessageDispatcher();
    }

    /**
     * 获取相似拍品推荐
     */
    public void asyncGetSimAuctions(final ApiListCallback<Api_NodeAuctionSimAuctionSpuRecResp> apiListCallback) {
        // Uses the current mSpuId, so after switchLot it asks for recommendations for the new
        // item.
        getDetailsModel().requestSimAuctions(mSpuId, apiListCallback);
    }

    @Override
    public int getCurrentSkuId() {
        return mSkuId;
    }

    @Override
    public String getLiveRoomNum() {
        // Always empty on this screen.
        return "";
    }

    @Override
    public String getIMGroupId() {
        // Falls back to "" when no details are loaded yet or when the group id is null, so callers
        // never get null.
        String imgroupId = "";
        if (mAuctionDetails != null) {
            imgroupId = mAuctionDetails.imInfo.getConversationGroupId();
            if(imgroupId == null){
                imgroupId = "";
            }
        }
        return imgroupId;
    }

    public int getSpuId() {
        return mSpuId;
    }

    public AuctionDetails getAuctionDetails() {
        return mAuctionDetails;
    }

    /**
     * A null argument is ignored, so a failed or empty response keeps the previously cached
     * details.
     */
    public void setAuctionDetails(AuctionDetails auctionDetails) {
        if (auctionDetails != null) {
            mAuctionDetails = auctionDetails;
        }
    }

    public LiveData<AuctionDetails> getData() {
        return mData;
    }

    public MutableLiveData<BidRecordWrapper> getBidRecordWrapper() {
        return mBidRecordWrapper;
    }

    public MutableLiveData<AuctionDetails> getLotInfoMLD() {
        return mLotInfoMLD;
    }

    public LiveData<LoadingState> getLoading() {
        return mLoading;
    }

    public DetailsModel getDetailsModel() {
        return mDetailsModel;
    }

    public void addCountDownLayout(CountDownLayout countDownLayout) {
        mCountDownLayouts.add(countDownLayout);
    }

    public void clearCountDownLayout() {
        for (CountDownLayout countDownLayout : mCountDownLayouts) {
            countDownLayout.cancel();
        }
        mCountDownLayouts.clear();
    }

    public DetailTitleScrollViewModel getDetailTitleScrollVM() {
        return detailTitleScrollVM;
    }

    public void setDetailTitleScrollVM(DetailTitleScrollViewModel detailTitleScrollVM) {
        this.detailTitleScrollVM = detailTitleScrollVM;
    }

    public List<LiftTabViewModel> getDetailLiftTabVMS() {
        return detailLiftTabVMS;
    }

    public void setDetailLiftTabVMS(List<LiftTabViewModel> detailLiftTabVMS) {
        this.detailLiftTabVMS = detailLiftTabVMS;
    }

    public void setHasEnterPayDeposit(boolean hasEnterPayDeposit){
        this.hasEnterPayDeposit = hasEnterPayDeposit;
    }

    public boolean isHasEnterPayDeposit(){
        return hasEnterPayDeposit;
    }

    /**
     * The offset is the number of records already held, or 0 before any wrapper exists. For
     * example, with 30 records held, the next page starts at offset 30.
     */
    private int getBidRecordOffset() {
        int offset = 0;
        BidRecordWrapper bidRecordWrapper = mBidRecordWrapper.getValue();
        if (bidRecordWrapper != null) {
            offset = bidRecordWrapper.getCurrentSize();
        }
        return offset;
    }

    public void start() {
        // Dispatches the full refresh with the loading states, the same path that refresh uses.
        loadDetails();
    }

    public void refreshWithoutLoading() {
        // Same request as refresh, but no LoadingState is posted at any stage.
        imRefreshMessageDispatcher.dispatch(MESSAGE_REFRESH_DETAIL_WITHOUT_LOADING);
    }

    private void initMessageDispatcher() {
        // Each handler receives the dispatched ImMessage and passes it on, so the request's onEnd
        // can call finish on it.
        Map<String, ImMessageHandler> map = new HashMap<>();
        map.put(MESSAGE_REFRESH_DETAIL, new ImMessageHandler() {
            @Override
            public void handle(ImMessage imMessage) {
                doLoadDetails(true, imMessage);
            }
        });

        map.put(MESSAGE_REFRESH_DETAIL_WITHOUT_LOADING, new ImMessageHandler() {
            @Override
            public void handle(ImMessage imMessage) {
                doLoadDetails(false, imMessage);
            }
        });

        map.put(MESSAGE_REFRESH_LOT_INFO, new ImMessageHandler() {
            @Override
            public void handle(ImMessage imMessage) {
                doRefreshLotInfo(imMessage);
            }
        });

        imRefreshMessageDispatcher.registerHandlers(map);
    }

    public void refresh() {
        loadDetails();
    }

    /**
     * 刷新ImInfo
     */
    public void refreshIMInfo(final ApiCallback<AuctionDetails> apiCallback) {

        // The handler is registered again on every call so that it captures this call's
        // apiCallback, then the message is dispatched.
        imRefreshMessageDispatcher.registerHandler(MESSAGE_REFRESH_IM_INFO, new ImMessageHandler() {
            @Override
            public void handle(ImMessage imMessage) {
                doRefreshIMInfo(apiCallback, imMessage);
            }
        });
        imRefreshMessageDispatcher.dispatch(MESSAGE_REFRESH_IM_INFO);
    }

    /**
     * 刷新lotinfo
     */
    public void refreshLotInfo() {
        imRefreshMessageDispatcher.dispatch(MESSAGE_REFRESH_LOT_INFO);
    }

    private void doRefreshLotInfo(final ImMessage imMessage) {
        // Publishes to mLotInfoMLD only. A failure goes to the base callback and posts no state.
        mDetailsModel.requestAuctionDetails(getActivityId(), mSpuId, mSkuId, new ApiCallback<AuctionDetails>() {

            @Override
            public void onSuccess(final AuctionDetails auctionDetails) {
                setAuctionDetails(auctionDetails);
                if (auctionDetails != null) {
                    mLotInfoMLD.setValue(auctionDetails);
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Marks the dispatched message finished once the request ends.
                imMessage.finish();
            }
        });
    }

    private void doRefreshIMInfo(final ApiCallback<AuctionDetails> apiCallback,
                                 final ImMessage imMessage) {
        // Every stage is forwarded to the caller's apiCallback after the base implementation runs.
        // The result also refreshes the cached details and mLotInfoMLD.
        mDetailsModel.requestAuctionDetails(getActivityId(), mSpuId, mSkuId, new ApiCallback<AuctionDetails>() {

            @Override
            public void onSuccess(final AuctionDetails auctionDetails) {
                super.onSuccess(auctionDetails);
                setAuctionDetails(auctionDetails);
                if (auctionDetails != null) {
                    mLotInfoMLD.setValue(auctionDetails);
                }
                // The caller receives the result even when it is null, although the cache and
                // LiveData ignore a null result.
                apiCallback.onSuccess(auctionDetails);
            }

            @Override
            public void onStart() {
                super.onStart();
                apiCallback.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                apiCallback.onEnd();
                imMessage.finish();
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                apiCallback.onFailed(msg);
            }
        });
    }

    /**
     * 加载拍品详情
     *
     * @param showLoading 是否显示加载动画
     */
    private void doLoadDetails(final boolean showLoading, final ImMessage imMessage) {
        // A silent refresh posts no LoadingState at any stage, not even on failure.
        if (showLoading) {
            mLoading.setValue(new LoadingState(LoadState.LOADING_DETAIL));
        }
        mDetailsModel.requestAuctionDetails(getActivityId(), mSpuId, mSkuId, new ApiCallback<AuctionDetails>() {

            @Override
            public void onSuccess(final AuctionDetails auctionDetails) {
                if (showLoading) {
                    mLoading.setValue(new LoadingState(LoadState.LOAD_DETAIL_SUCCEED));
                }

                setAuctionDetails(auctionDetails);
                // mData receives every non-null result. mBidRecordWrapper keeps its previous value
                // when the response carries no wrapper.
                if (auctionDetails == null) {
                    return;
                }
                mData.setValue(auctionDetails);
                if (auctionDetails.bidRecordWrapper != null) {
                    mBidRecordWrapper.setValue(auctionDetails.bidRecordWrapper);
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                if (showLoading) {
                    // The failure state carries the server message so the view can show it.
                    mLoading.setValue(new LoadingState(LoadState.LOAD_DETAIL_FAILED, msg.getMessage()));
                }
                super.onFailed(msg);

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Marks the dispatched message finished once the request ends.
                imMessage.finish();
            }
        });
    }

    private void loadDetails() {
        imRefreshMessageDispatcher.dispatch(MESSAGE_REFRESH_DETAIL);
    }

    /**
     * 切换拍品
     */
    public void switchLot(int newSpuId, int newSkuId) {
        // The ids change before the request, so this request and every later one target the new
        // lot.
        mSpuId = newSpuId;
        mSkuId = newSkuId;
        //释放IM资源
        imRefreshMessageDispatcher.release();
        mDetailsModel.requestAuctionDetails(getActivityId(), mSpuId, mSkuId, new ApiCallback<AuctionDetails>() {

            @Override
            public void onSuccess(final AuctionDetails auctionDetails) {
                setAuctionDetails(auctionDetails);
                if (auctionDetails != null) {
                    // Observers get the new lot through the single-delivery event, not through
                    // mData.
                    mSwitchLotLD.setData(auctionDetails);
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
            }
        });
    }

    /**
     * 上拉加载更多出价记录
     */
    public void loadMoreBidRecord() {
        // The loading state is posted before the request. Its outcome is reported as
        // LOAD_BID_RECORD_SUCCEED or LOAD_BID_RECORD_FAILED.
        mLoading.setValue(new LoadingState(LoadState.LOADING_BID_RECORD));
        // The records already held go to the model along with the offset. They are null when no
        // wrapper has been set.
        List<BidRecord> bidRecordsForQuotation = null;
        if (null != mBidRecordWrapper.getValue()) {
            bidRecordsForQuotation = mBidRecordWrapper.getValue().bidRecords;
        }
        mDetailsModel.requestMoreBidRecords(getActivityId(), mSpuId, mSkuId, getBidRecordOffset(), LIMIT, bidRecordsForQuotation, new ApiCallback<BidRecordWrapper>() {
            @Override
            public void onSuccess(@NonNull BidRecordWrapper bidRecordWrapper) {
                super.onSuccess(bidRecordWrapper);
                mLoading.setValue(new LoadingState(LoadState.LOAD_BID_RECORD_SUCCEED));
                // The wrapper is replaced with whatever the model returns for this page.
                mBidRecordWrapper.setValue(bidRecordWrapper);
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                mLoading.setValue(new LoadingState(LoadState.LOAD_BID_RECORD_FAILED, msg.getMessage()));
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    /**
     * 刷新出价记录（10条）
     */
    public void refreshBidRecord() {
        // Asks for the first 10 records from offset 0. Success replaces the wrapper without
        // posting a loading state. Only failure posts LOAD_BID_RECORD_FAILED.
        mDetailsModel.requestBidRecords(getActivityId(), mSpuId, mSkuId, 0, 10, new ApiCallback<BidRecordWrapper>() {
            @Override
            public void onSuccess(@NonNull BidRecordWrapper bidRecordWrapper) {
                super.onSuccess(bidRecordWrapper);
                mBidRecordWrapper.setValue(bidRecordWrapper);
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                mLoading.setValue(new LoadingState(LoadState.LOAD_BID_RECORD_FAILED, msg.getMessage()));
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    /**
     * 提示阶梯保证金出价配额已用完
     */
    public boolean showBidPriceQuotaNotEnoughHint() {
        // True only when every condition holds: details loaded, ladder deposit type, status
        // "BIDDING", bidding available, paying info present, deposit paid above 0, quota limited,
        // and zero remaining bid times. For example, one remaining bid gives false.
        if (null != mAuctionDetails && DepositTypeUtils.isLadderDeposit(mAuctionDetails.getAuctionDepositType()) && "BIDDING".equals(mAuctionDetails.status) && mAuctionDetails.isBidAvailable()) {
            LadderDepositPayingInfo ladderDepositPayingInfo = mAuctionDetails.getLadderDepositPayingInfo();
            if (null != ladderDepositPayingInfo && ladderDepositPayingInfo.getUserPaidDeposit() > 0 && ladderDepositPayingInfo.isQuotaLimited() && ladderDepositPayingInfo.getRemainQuotaCanBidTimes() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 取详情中的前10条出价记录
     */
    public void pullUpBidRecord() {

        // Takes the wrapper from the details held in mData and trims its list in place. For
        // example, 25 records become subList(0, 10), a view of the original list, while 7 records
        // stay as they are. The object is shared with mData, so later reads of mData also see the
        // trimmed list.
        BidRecordWrapper bidRecordWrapper = null;

        if (mData.getValue() != null) {
            bidRecordWrapper = mData.getValue().bidRecordWrapper;
            if (bidRecordWrapper != null) {
                List<BidRecord> bidRecords = bidRecordWrapper.bidRecords;
                if (bidRecords != null) {
                    if (bidRecords.size() >= 10) {
                        bidRecordWrapper.bidRecords = bidRecords.subList(0, 10);
                    } else {
                        bidRecordWrapper.bidRecords = bidRecords;
                    }
                }
            }
        }

        // With no details or no wrapper, observers get an empty wrapper instead of null.
        if (bidRecordWrapper == null) {
            bidRecordWrapper = new BidRecordWrapper();
        }
        mBidRecordWrapper.setValue(bidRecordWrapper);
    }

}
