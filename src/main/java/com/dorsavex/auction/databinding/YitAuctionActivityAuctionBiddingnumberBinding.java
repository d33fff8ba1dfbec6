/*
 * Holds the views of the bidding number page. These are the back and done buttons, the bidding
 * number and countdown texts, a deposit block with its amount, the bid quota label and value, and
 * a maximum deposit block. inflate creates the layout without a parent, and the constructor
 * resolves each view by id once. The binding keeps no other state, so callers fill the texts and
 * toggle the blocks themselves.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_activity_auction_biddingnumber.
 */
public final class YitAuctionActivityAuctionBiddingnumberBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextView tvBiddingNumber;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final LinearLayout layoutDeposit;
    @NonNull
    public final TextView tvDepositAmount;
    @NonNull
    public final TextView tvBidQuotaLabel;
    @NonNull
    public final TextView tvBidQuota;
    @NonNull
    public final LinearLayout layoutMaxDeposit;
    @NonNull
    public final TextView tvMaxDeposit;

    private YitAuctionActivityAuctionBiddingnumberBinding(@NonNull View rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        btnDone = rootView.findViewById(R.id.btn_done);
        tvBiddingNumber = rootView.findViewById(R.id.tv_bidding_number);
        tvCountdown = rootView.findViewById(R.id.tv_countdown);
        layoutDeposit = rootView.findViewById(R.id.layout_deposit);
        tvDepositAmount = rootView.findViewById(R.id.tv_deposit_amount);
        tvBidQuotaLabel = rootView.findViewById(R.id.tv_bid_quota_label);
        tvBidQuota = rootView.findViewById(R.id.tv_bid_quota);
        layoutMaxDeposit = rootView.findViewById(R.id.layout_max_deposit);
        tvMaxDeposit = rootView.findViewById(R.id.tv_max_deposit);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view on every call: the one created in inflate.
        return rootView;
    }

    @NonNull
    public static YitAuctionActivityAuctionBiddingnumberBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means the root's layout_ attributes are dropped, and the
        // caller must attach getRoot itself.
        return new YitAuctionActivityAuctionBiddingnumberBinding(inflater.inflate(R.layout.yit_auction_activity_auction_biddingnumber, null, false));
    }
}
