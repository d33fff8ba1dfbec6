/*
 * Shows the bidding number the server assigns after a deposit, polling getBiddingNumber until it
 * arrives. A null or blank number triggers another request one second later, bounded by
 * retryCount. An exhausted budget or a failed request shows the error view, whose retry button
 * restores the budget. Once a number arrives, showBiddingNumber picks the deposit panel by deposit
 * type, and the global ladder type adds a five-second countdown. Back, done and the countdown all
 * end in goToPayDeposit.
 */
package com.dorsavex.auction.modules.deposit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.auction.R;
import com.dorsavex.auction.databinding.YitAuctionActivityAuctionBiddingnumberBinding;
import com.dorsavex.auction.deposit.facade.DepositFacadeV2;
import com.dorsavex.auction.deposit.DepositPrefs;
import com.dorsavex.auction.deposit.PayDepositTypeChecker;
import com.dorsavex.auction.modules.deposit.viewmodel.BiddingNumberViewModel;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_BiddingNumberResp;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseActivity;
import com.milania.common.image.StatusViewManager;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.ViewExtensionsKt;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

public class BiddingNumberActivity extends BaseActivity {
    /**
     * Created on the thread that builds the activity, so delayed retries run on the main thread;
     * onDestroy drops any that are still pending.
     */
    private Handler handler = new Handler();
    /**
     * Decremented on each successful response; starting from 10 this allows up to 11 requests
     * before the error is shown.
     */
    private int retryCount = 10;
    public String sessionId;

    private YitAuctionActivityAuctionBiddingnumberBinding binding;
    private BiddingNumberViewModel viewModel;
    private StatusViewManager stateLayout;
    private CountDownTimer countDownTimer;

    /**
     * Requests the number once; the callback may post this method again, so one load can become a
     * chain of requests.
     */
    private void loadBiddingNumber() {
        DepositFacadeV2.INSTANCE.getBiddingNumber(sessionId, new FacadeCallback<Api_AUCTIONCLIENT_BiddingNumberResp>() {

            @Override
            public void onStart() {
                super.onStart();
                stateLayout.showLoading();
            }

            @Override
            public void onSuccess(Api_AUCTIONCLIENT_BiddingNumberResp v) {
                super.onSuccess(v);
                // Only responses that reach onSuccess use up the budget; a request failure goes
                // straight to onFailed with no retry.
                retryCount--;
                if (v == null) {
                    scheduleRetry();
                } else {
                    if (StringUtils.isBlank(v.biddingNumber)) {
                        scheduleRetry();
                    } else {
                        showBiddingNumber(v);
                    }
                }
            }

            private void scheduleRetry() {
                // Checked after the decrement: the 1st response leaves 9 and retries, and the 11th
                // leaves -1 and ends in the error below.
                if (retryCount >= 0) {
                    // 1秒钟后重试
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBiddingNumber();
                        }
                    }, 1000);
                } else {
                    // Reuses this callback's own onFailed, so an exhausted budget shows the same
                    // error view as a failed request.
                    onFailed(new SimpleMsg(1770, "获取参拍号失败,请重试"));
                }
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                super.onFailed(simpleMsg);
                stateLayout.showError(simpleMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The system back key never just pops this screen; it opens the pay-deposit page like the
        // buttons and the countdown do.
        goToPayDeposit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YitAuctionActivityAuctionBiddingnumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BiddingNumberViewModel.class);

        ViewExtensionsKt.setOnDebounceClickListener(binding.btnBack, v -> {
            onBackPressed();
            return null;
        });
        ViewExtensionsKt.setOnDebounceClickListener(binding.btnDone, v -> {
            // The click is tracked only when the view model holds a positive activity id, which
            // showBiddingNumber copies from the response.
            if(viewModel.getActivityId() > 0){
                SAStat.trackClick(activity, "e_2021060819245565",
                        SAStat.EventMore.build().putKv("event_activity_id", String.valueOf(viewModel.getActivityId())));
            }
            onBackPressed();
            return null;
        });

        stateLayout = StatusViewManager.create(activity, findViewById(R.id.ll_content));
        stateLayout.setRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A manual retry restores the full budget before it starts a new chain of
                // requests.
                retryCount = 10;
                loadBiddingNumber();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadBiddingNumber();
    }


    @Override
    public void onDestroy() {
        // Removing pending retries stops a request from starting after the screen is gone.
        // Cancelling the timer below keeps its onFinish from navigating later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Opens the page path stored in DepositPrefs, passing the stored deposit source and isSuccess.
     * FLAG_ACTIVITY_CLEAR_TOP closes the screens above that page if it is already in the task.
     */
    public void goToPayDeposit() {
        Postcard builder = Navigator.newRequest(DepositPrefs.getPayDepositPath(), new String[0]);
        builder.withString("PAY_DEPOSIT_SOURCE", DepositPrefs.getPayDepositSource());
        builder.withBoolean("isSuccess", true);
        builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.navigate(this);
    }

    /**
     * Called only with a non-blank number. The countdown is hidden first, so only the global
     * ladder branch shows it.
     */
    private void showBiddingNumber(final Api_AUCTIONCLIENT_BiddingNumberResp v) {
        //活动id 用于埋点数据展示
        viewModel.setActivityId(v.amActivityId);
        stateLayout.showContent();
        binding.tvBiddingNumber.setText(v.biddingNumber);
        binding.tvCountdown.setVisibility(View.GONE);
        if (PayDepositTypeChecker.isGlobalLadderPayDeposit(v.auctionDepositType)) {
            showDepositDetails(v);
            binding.tvCountdown.setVisibility(View.VISIBLE);
            // Counts down 5000 ms in 1000 ms ticks. The timer is kept in a field so that onDestroy
            // can cancel it.
            countDownTimer = new CountDownTimer(5000, 1000) {

                @Override
                public void onTick(long arg0) {
                    // arg0 is the milliseconds left, so integer division turns 4998 into (4).
                    binding.tvCountdown.setText("(" + (arg0 / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    onBackPressed();
                }
            }.start();
        } else if (PayDepositTypeChecker.isLadderPayDeposit(v.auctionDepositType)) {
            // Ladder deposit: the same details, but no countdown, so the user leaves by hand.
            showDepositDetails(v);
        } else if (PayDepositTypeChecker.isFixPayDeposit(v.auctionDepositType)) {
            // Fixed deposits, like any other type, hide the deposit panel and show only the
            // number.
            binding.layoutDeposit.setVisibility(View.GONE);
        } else {
            binding.layoutDeposit.setVisibility(View.GONE);
        }
    }

    private void showDepositDetails(final Api_AUCTIONCLIENT_BiddingNumberResp v) {
        binding.layoutDeposit.setVisibility(View.VISIBLE);
        // All amounts are in cents and shown with a yuan sign.
        String priceStr = "¥" + NumberFormatUtils.formatCents(v.depositOrderAmount);
        binding.tvDepositAmount.setText(priceStr);

        if (v.isMaxDeposit) {
            binding.tvBidQuotaLabel.setText(R.string.yit_auction_bid_quota);
            // When the paid deposit already equals the maximum, the separate maximum row would
            // repeat it, so it is hidden.
            if (v.depositOrderAmount == v.maxDeposit) {
                binding.layoutMaxDeposit.setVisibility(View.GONE);
            } else {
                binding.layoutMaxDeposit.setVisibility(View.VISIBLE);
                String maxDepositStr = "¥" + NumberFormatUtils.formatCents(v.maxDeposit);
                binding.tvMaxDeposit.setText(maxDepositStr);
            }
            binding.tvBidQuota.setText(R.string.yit_auction_bid_no_limit);
        } else {
            // Without the maximum deposit, the quota row gets the addition label and shows
            // increaseBidPriceQuota, formatted from cents.
            binding.tvBidQuotaLabel.setText(R.string.yit_auction_bid_quota_addition);
            binding.tvBidQuota.setText("¥" + NumberFormatUtils.formatCents(v.increaseBidPriceQuota));
        }
    }
}
