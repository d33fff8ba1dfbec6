/*
 * Holds a close button and a RecyclerView of the live auction detail layout. Its one inflate
 * method inflates against the parent without attaching. It adds the root only when asked and
 * builds the binding over that root.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_item_auc_live_auction_detail.
 */
public final class YitAuctionItemAucLiveAuctionDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final RecyclerView rvAucLiveAuctionDetail;

    private YitAuctionItemAucLiveAuctionDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        rvAucLiveAuctionDetail = rootView.findViewById(R.id.rv_auc_live_auction_detail);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionItemAucLiveAuctionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root comes back even when a parent is given, because attachToRoot is
        // false here.
        View root = inflater.inflate(R.layout.yit_auction_item_auc_live_auction_detail, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionItemAucLiveAuctionDetailBinding(root);
    }
}
