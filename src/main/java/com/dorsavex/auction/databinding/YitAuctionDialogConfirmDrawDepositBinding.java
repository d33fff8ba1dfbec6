/*
 * Holds the title and the left and right buttons of the yit_auction_dialog_confirm_draw_deposit
 * layout, each found once by id in the constructor.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_dialog_confirm_draw_deposit.
 */
public final class YitAuctionDialogConfirmDrawDepositBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView rtvLeftBtn;
    @NonNull
    public final TextView rtvRightBtn;

    private YitAuctionDialogConfirmDrawDepositBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The buttons are plain TextView fields, so callers set their click listeners on them
        // directly.
        tvTitle = rootView.findViewById(R.id.tv_title);
        rtvLeftBtn = rootView.findViewById(R.id.rtv_left_btn);
        rtvRightBtn = rootView.findViewById(R.id.rtv_right_btn);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionDialogConfirmDrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied;
        // whoever shows getRoot sizes it.
        return new YitAuctionDialogConfirmDrawDepositBinding(inflater.inflate(R.layout.yit_auction_dialog_confirm_draw_deposit, null, false));
    }
}
