/*
 * Holds the views of a live auction info item. These are the info row, the image, the lot number,
 * the title, info and price texts, and a progress block with its text. The one-argument inflate
 * passes a null parent to the three-argument one. That one inflates unattached, adds the root to
 * the parent on request and builds the binding from that root. The constructor resolves every
 * field once, so later access needs no lookup.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_item_auc_live_auction_info.
 */
public final class YitAuctionItemAucLiveAuctionInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout layoutAucLiveInfo;
    @NonNull
    public final ImageView ivAucLiveImage;
    @NonNull
    public final TextView tvAuctionNum;
    @NonNull
    public final TextView tvAucLiveTitle;
    @NonNull
    public final TextView tvAucLiveInfo;
    @NonNull
    public final TextView tvAucLivePrice;
    @NonNull
    public final LinearLayout clAucProgress;
    @NonNull
    public final TextView tvAucProgress;

    private YitAuctionItemAucLiveAuctionInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
        layoutAucLiveInfo = rootView.findViewById(R.id.layout_auc_live_info);
        ivAucLiveImage = rootView.findViewById(R.id.iv_auc_live_image);
        tvAuctionNum = rootView.findViewById(R.id.tv_auction_num);
        tvAucLiveTitle = rootView.findViewById(R.id.tv_auc_live_title);
        tvAucLiveInfo = rootView.findViewById(R.id.tv_auc_live_info);
        tvAucLivePrice = rootView.findViewById(R.id.tv_auc_live_price);
        clAucProgress = rootView.findViewById(R.id.cl_auc_progress);
        tvAucProgress = rootView.findViewById(R.id.tv_auc_progress);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionItemAucLiveAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
        // container that adds the root later sets its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YitAuctionItemAucLiveAuctionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yit_auction_item_auc_live_auction_info, parent, false);
        // attachToParent true requires a non-null parent; the root is added last among the
        // parent's children.
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionItemAucLiveAuctionInfoBinding(root);
    }
}
