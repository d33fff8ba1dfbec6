/*
 * Holds the views of the auction channel fragment under a FrameLayout root: a refresh layout, a
 * consecutive scroller for the content, a loading dot container, the my-auction floating button
 * and a loading status view. inflate builds the layout against a parent and hands the root to
 * bind. bind can also wrap a view inflated elsewhere, and getRoot returns the FrameLayout.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.dorsavex.auction.R;
import com.dorsavex.auction.modules.entrance.widget.MyAuctionFloatingActionBtn;
import com.milania.common.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of yit_auction_auction_channel_fragment.xml.
 */
public final class YitAuctionAuctionChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout cslAuctionChannelContent;

  @NonNull
  public final FrameLayout flLoadingDotView;

  @NonNull
  public final MyAuctionFloatingActionBtn myAuctionFloatBtn;

  @NonNull
  public final LoadingView loadingStatusView;

  private YitAuctionAuctionChannelFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.cslAuctionChannelContent = rootView.findViewById(R.id.csl_auction_channel_content);
    this.flLoadingDotView = rootView.findViewById(R.id.fl_loading_dot_view);
    this.myAuctionFloatBtn = rootView.findViewById(R.id.my_auction_float_btn);
    this.loadingStatusView = rootView.findViewById(R.id.loading_status_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionAuctionChannelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent supplies LayoutParams and the root, not the
    // parent, comes back. A true attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yit_auction_auction_channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionAuctionChannelFragmentBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout; any other view throws
    // ClassCastException before any field is set.
    return new YitAuctionAuctionChannelFragmentBinding((FrameLayout) rootView);
  }
}
