/*
 * Holds the views of a recommended auction item: thumbnail, status tag, lot title, price label and
 * price, and bid count. inflate builds the binding in one step from the inflater's result.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;
import com.milania.common.widgets.RectangleTextView;

/**
 * Views of yit_auction_item_detail_recommend_auction.
 */
public final class YitAuctionItemDetailRecommendAuctionBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final RectangleTextView statusTag;
    @NonNull
    public final TextView tvAuctionLotProTitle;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView tvAuctionLotProPrice;
    @NonNull
    public final TextView bidCountText;

    private YitAuctionItemDetailRecommendAuctionBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each field is the first view with that id under the view the constructor receives.
        thumbnail = rootView.findViewById(R.id.thumbnail);
        statusTag = rootView.findViewById(R.id.status_tag);
        tvAuctionLotProTitle = rootView.findViewById(R.id.tv_auction_lot_pro_title);
        priceLabel = rootView.findViewById(R.id.price_label);
        tvAuctionLotProPrice = rootView.findViewById(R.id.tv_auction_lot_pro_price);
        bidCountText = rootView.findViewById(R.id.bid_count_text);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionItemDetailRecommendAuctionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The flag goes straight to LayoutInflater.inflate, which returns this layout's root when
        // the flag is false and the parent when it is true. With a null parent, the flag has no
        // effect and the layout's root comes back. The constructor then searches whichever view
        // was returned.
        return new YitAuctionItemDetailRecommendAuctionBinding(inflater.inflate(R.layout.yit_auction_item_detail_recommend_auction, parent, attachToParent));
    }
}
