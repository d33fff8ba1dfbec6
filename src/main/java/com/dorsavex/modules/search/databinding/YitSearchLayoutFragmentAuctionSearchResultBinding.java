/*
 * Binds the auction search result fragment layout, whose FrameLayout root holds an app bar, an
 * auction filter bar, a filter container, an image view and a RecyclerView. Only a bind factory is
 * offered, so the view has to be inflated elsewhere before it is passed in.
 */
package com.dorsavex.modules.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsavex.modules.search.R;
import com.milania.common.widgets.AuctionTableBarsView;

public final class YitSearchLayoutFragmentAuctionSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AuctionTableBarsView auctionFilterBar;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is filled from the fl_filterBar id; its name differs from the id, and a missing
   * view is reported as flFilterBar.
   */
  @NonNull
  public final FrameLayout vgFilterLayout;

  /**
   * The constructor is private so every instance comes from bind with all five children already
   * found.
   */
  private YitSearchLayoutFragmentAuctionSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AuctionTableBarsView auctionFilterBar,
      @NonNull ImageView ivBackTop, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout vgFilterLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.auctionFilterBar = auctionFilterBar;
    this.ivBackTop = ivBackTop;
    this.recyclerView = recyclerView;
    this.vgFilterLayout = vgFilterLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and the first null sets missingId, breaks out and triggers the
   * throw naming it. A root that is not a FrameLayout passes the lookups and fails at the cast
   * instead.
   */
  @NonNull
  public static YitSearchLayoutFragmentAuctionSearchResultBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        missingId = "appBarLayout";
        break missingId;
      }
      AuctionTableBarsView auctionFilterBar = rootView.findViewById(R.id.auctionFilterBar);
      if (auctionFilterBar == null) {
        missingId = "auctionFilterBar";
        break missingId;
      }
      FrameLayout vgFilterLayout = rootView.findViewById(R.id.fl_filterBar);
      if (vgFilterLayout == null) {
        missingId = "flFilterBar";
        break missingId;
      }
      ImageView ivBackTop = rootView.findViewById(R.id.iv_backTop);
      if (ivBackTop == null) {
        missingId = "ivBackTop";
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }
      return new YitSearchLayoutFragmentAuctionSearchResultBinding((FrameLayout) rootView,
          appBarLayout, auctionFilterBar, ivBackTop, recyclerView, vgFilterLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
