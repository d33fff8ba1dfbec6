/*
 * Holds the views of the auction SKU status dialog layout: a close view, a tip, a product image, a
 * title and subtitle, and two buttons. inflate builds the layout without a parent, and the private
 * constructor looks each view up once. Callers then reach the views as fields and take getRoot for
 * display.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.milania.common.widgets.ScaleSelectableRoundImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of auction_sku_status_dialog.
 */
public final class AuctionSkuStatusDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View vCouponImageAlertClose;
    @NonNull
    public final TextView tvAuctionStatusTip;
    @NonNull
    public final ScaleSelectableRoundImageView tvAuctionStatusSkuImg;
    @NonNull
    public final TextView tvAuctionStatusSkuTitle;
    @NonNull
    public final TextView tvAuctionStatusSkuSubtitle;
    @NonNull
    public final TextView tvLeftButton;
    @NonNull
    public final TextView tvRightButton;

    private AuctionSkuStatusDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup searches the root and its descendants and keeps the first match, so a
        // repeated id binds the first view found.
        vCouponImageAlertClose = rootView.findViewById(R.id.v_coupon_image_alert_close);
        tvAuctionStatusTip = rootView.findViewById(R.id.tv_auction_status_tip);
        tvAuctionStatusSkuImg = rootView.findViewById(R.id.tv_auction_status_sku_img);
        tvAuctionStatusSkuTitle = rootView.findViewById(R.id.tv_auction_status_sku_title);
        tvAuctionStatusSkuSubtitle = rootView.findViewById(R.id.tv_auction_status_sku_subtitle);
        tvLeftButton = rootView.findViewById(R.id.tvLeftButton);
        tvRightButton = rootView.findViewById(R.id.tvRightButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AuctionSkuStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams, so whatever
        // container shows the root decides its size.
        return new AuctionSkuStatusDialogBinding(inflater.inflate(R.layout.auction_sku_status_dialog, null, false));
    }
}
