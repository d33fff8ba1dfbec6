/*
 * Binds the sort tabs of the channel feed. The layout holds a default tab, an ending tab, and two
 * compound tabs, price and bid count, each of which is a LinearLayout with a label and separate
 * ascending and descending text views. The inflate method inflates the layout and passes it to
 * bind, which casts the root to LinearLayout and builds the binding. The constructor looks up
 * every view once, and the fields then keep those views for the binding's life.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;

/**
 * Views of yit_auction_layout_channel_feed_tab.xml.
 */
public final class YitAuctionLayoutChannelFeedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabDefault;

  @NonNull
  public final TextView tvTabEnding;

  @NonNull
  public final LinearLayout clTabPrice;

  @NonNull
  public final TextView tvTabPrice;

  @NonNull
  public final TextView tvPriceAsc;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final LinearLayout clTabBidCount;

  @NonNull
  public final TextView tvTabBidCount;

  @NonNull
  public final TextView tvBidCountAsc;

  @NonNull
  public final TextView tvBidCountDesc;

  /**
   * The compound tabs clTabPrice and clTabBidCount are found as whole containers as well as their
   * inner label and arrow views, so a caller can handle the container and its parts separately.
   */
  private YitAuctionLayoutChannelFeedTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvTabDefault = rootView.findViewById(R.id.tv_tab_default);
    this.tvTabEnding = rootView.findViewById(R.id.tv_tab_ending);
    this.clTabPrice = rootView.findViewById(R.id.cl_tab_price);
    this.tvTabPrice = rootView.findViewById(R.id.tv_tab_price);
    this.tvPriceAsc = rootView.findViewById(R.id.tv_price_asc);
    this.tvPriceDesc = rootView.findViewById(R.id.tv_price_desc);
    this.clTabBidCount = rootView.findViewById(R.id.cl_tab_bid_count);
    this.tvTabBidCount = rootView.findViewById(R.id.tv_tab_bid_count);
    this.tvBidCountAsc = rootView.findViewById(R.id.tv_bid_count_asc);
    this.tvBidCountDesc = rootView.findViewById(R.id.tv_bid_count_desc);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutChannelFeedTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching it, and is added to the parent only when
    // attachToParent is true. The binding's root is therefore always the tab row itself.
    View root = inflater.inflate(R.layout.yit_auction_layout_channel_feed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionLayoutChannelFeedTabBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws.
    return new YitAuctionLayoutChannelFeedTabBinding((LinearLayout) rootView);
  }
}
