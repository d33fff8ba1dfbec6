/*
 * Binds the general deposit guide dialog, whose one named view is its confirm text. The only way
 * in is inflate, which builds the layout with no parent and wraps it.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_layout_general_deposit_guide_dialog.
 */
public final class YitAuctionLayoutGeneralDepositGuideDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView rtvConfirmGeneralDepositGuide;

    private YitAuctionLayoutGeneralDepositGuideDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        rtvConfirmGeneralDepositGuide = rootView.findViewById(R.id.rtv_confirm_general_deposit_guide);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionLayoutGeneralDepositGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params, and nothing is attached.
        return new YitAuctionLayoutGeneralDepositGuideDialogBinding(inflater.inflate(R.layout.yit_auction_layout_general_deposit_guide_dialog, null, false));
    }
}
