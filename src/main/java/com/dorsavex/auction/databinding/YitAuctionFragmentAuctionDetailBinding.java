/*
 * Wraps an already inflated auction detail view: a head placeholder, a WebView for the article, a
 * RecyclerView of details and the bottom bar. It only offers bind, so the caller inflates the
 * layout and passes its root in.
 */
package com.dorsavex.auction.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;
import com.dorsavex.auction.widget.DetailsBottomBar;

/**
 * Views of yit_auction_fragment_auction_detail.
 */
public final class YitAuctionFragmentAuctionDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewHeadPlaceholder;
    @NonNull
    public final WebView articleView;
    @NonNull
    public final RecyclerView rvDetails;
    @NonNull
    public final DetailsBottomBar bottomBar;

    private YitAuctionFragmentAuctionDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        viewHeadPlaceholder = rootView.findViewById(R.id.view_head_placeholder);
        articleView = rootView.findViewById(R.id.article_view);
        rvDetails = rootView.findViewById(R.id.rv_details);
        bottomBar = rootView.findViewById(R.id.bottom_bar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionFragmentAuctionDetailBinding bind(@NonNull View rootView) {
        // No cast is done, so any view type works as root; each field is the first view with its
        // id under that root.
        return new YitAuctionFragmentAuctionDetailBinding(rootView);
    }
}
