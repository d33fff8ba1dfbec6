/*
 * Binds the tip dialog shown when a deposit is checked for bidding. It has a title, a description,
 * the deposit value with its unit, a factor description, the added and the remaining bid quota
 * values, and a confirm text. The only way in is inflate, which builds the layout with no parent
 * and passes it to the private constructor, and the constructor looks up each view once.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_layout_pay_deposit_validate_tip_dialog.
 */
public final class YitAuctionLayoutPayDepositValidateTipDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValidatePayDepositDesc;
    @NonNull
    public final TextView tvValidatePayDepositValue;
    @NonNull
    public final TextView tvValidatePayDepositValueUnit;
    @NonNull
    public final TextView tvFactorDesc;
    @NonNull
    public final TextView tvAddBidPriceQuotaValue;
    @NonNull
    public final TextView tvRemainBidPriceQuotaValue;
    @NonNull
    public final TextView tvConfirm;

    /**
     * All eight text views are looked up by id anywhere under the root. getRoot then returns that
     * same root as the dialog's content.
     */
    private YitAuctionLayoutPayDepositValidateTipDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvValidatePayDepositDesc = rootView.findViewById(R.id.tv_validate_pay_deposit_desc);
        tvValidatePayDepositValue = rootView.findViewById(R.id.tv_validate_pay_deposit_value);
        tvValidatePayDepositValueUnit = rootView.findViewById(R.id.tv_validate_pay_deposit_value_unit);
        tvFactorDesc = rootView.findViewById(R.id.tv_factor_desc);
        tvAddBidPriceQuotaValue = rootView.findViewById(R.id.tv_add_bid_price_quota_value);
        tvRemainBidPriceQuotaValue = rootView.findViewById(R.id.tv_remain_bid_price_quota_value);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionLayoutPayDepositValidateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached
        // anywhere.
        return new YitAuctionLayoutPayDepositValidateTipDialogBinding(inflater.inflate(R.layout.yit_auction_layout_pay_deposit_validate_tip_dialog, null, false));
    }
}
