/*
 * Binds the dialog shown after an agent bid has been set: a status image, a title, a price text,
 * and a text the user taps to acknowledge. The only way in is inflate, which builds the layout
 * with no parent, and the private constructor then looks up the four views once.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_layout_set_bid_by_agent_succeed_dialog.
 */
public final class YitAuctionLayoutSetBidByAgentSucceedDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvIGotIt;

    /**
     * Each view is looked up by id under the inflated root, and the fields keep those views for
     * the dialog's life.
     */
    private YitAuctionLayoutSetBidByAgentSucceedDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivStatus = rootView.findViewById(R.id.iv_status);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvIGotIt = rootView.findViewById(R.id.tv_i_got_it);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionLayoutSetBidByAgentSucceedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no container layout params.
        return new YitAuctionLayoutSetBidByAgentSucceedDialogBinding(inflater.inflate(R.layout.yit_auction_layout_set_bid_by_agent_succeed_dialog, null, false));
    }
}
