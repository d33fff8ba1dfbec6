/*
 * Binds the agreement row of the auction detail: a check icon text and a protocol text. The layout
 * is merged into the view that inflates it, so bind takes that host view, and getRoot returns the
 * host.
 */
package com.dorsavex.auction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_view_auction_detail_agreement, merged into the view that inflates it.
 */
public final class YitAuctionViewAuctionDetailAgreementBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvCheckIcon;
    @NonNull
    public final TextView tvProtocol;

    /**
     * Both views are looked up under the host view, so their ids must be unique there.
     */
    private YitAuctionViewAuctionDetailAgreementBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvCheckIcon = rootView.findViewById(R.id.tv_check_icon);
        tvProtocol = rootView.findViewById(R.id.tv_protocol);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionViewAuctionDetailAgreementBinding bind(@NonNull View rootView) {
        return new YitAuctionViewAuctionDetailAgreementBinding(rootView);
    }
}
