/*
 * Wraps the inflated art card layout, whose root is a FrameLayout, and finds its
 * ArtProductLandScapeView child once so callers reach it as a field. inflate always inflates
 * without attaching and adds the root to the parent itself when asked. Both inflate and direct
 * callers end in bind.
 */
package com.dorsavex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.search.R;
import com.milania.common.modules.artwork.ArtProductLandScapeView;

/**
 * View binding for yit_search_layout_auction_search_art_product: the art card of the auction
 * search result list.
 */
public final class YitSearchLayoutAuctionSearchArtProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArtProductLandScapeView artProductView;

  private YitSearchLayoutAuctionSearchArtProductBinding(@NonNull FrameLayout rootView,
      @NonNull ArtProductLandScapeView artProductView) {
    this.rootView = rootView;
    this.artProductView = artProductView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitSearchLayoutAuctionSearchArtProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's root, not the
    // parent, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.yit_search_layout_auction_search_art_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitSearchLayoutAuctionSearchArtProductBinding bind(@NonNull View rootView) {
    ArtProductLandScapeView artProductView = rootView.findViewById(R.id.artProductView);
    // A layout that lacks the id fails here at once, naming the id, rather than at the view's
    // first use.
    if (artProductView == null) {
      throw new NullPointerException("Missing required view with ID: artProductView");
    }
    return new YitSearchLayoutAuctionSearchArtProductBinding((FrameLayout) rootView, artProductView);
  }
}
