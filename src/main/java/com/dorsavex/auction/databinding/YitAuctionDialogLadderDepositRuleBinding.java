/*
 * Holds the layout of the ladder deposit rule dialog: a LinearLayout for the deposit descriptions
 * and a close button. Both inflate methods end in the three-argument one, which inflates without
 * attaching and adds the root only on request.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_dialog_ladder_deposit_rule.
 */
public final class YitAuctionDialogLadderDepositRuleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout llDepositDescs;
    @NonNull
    public final TextView btnClose;

    private YitAuctionDialogLadderDepositRuleBinding(@NonNull View rootView) {
        this.rootView = rootView;
        llDepositDescs = rootView.findViewById(R.id.ll_deposit_descs);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionDialogLadderDepositRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams from a parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YitAuctionDialogLadderDepositRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yit_auction_dialog_ladder_deposit_rule, parent, false);
        // Adding the root after inflation keeps the parent's LayoutParams; attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionDialogLadderDepositRuleBinding(root);
    }
}
