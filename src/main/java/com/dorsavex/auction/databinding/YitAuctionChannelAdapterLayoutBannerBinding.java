/*
 * Holds the views of the channel banner item under a LinearLayout root: an icon slider indicator,
 * the banner row, the indicator row and two side views. inflate goes through bind, so a root
 * inflated elsewhere can be wrapped the same way.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;
import com.milania.common.widgets.IconSliderBannerIndicator;

/**
 * Views of yit_auction_channel_adapter_layout_banner.xml.
 */
public final class YitAuctionChannelAdapterLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconSliderBannerIndicator isbiChannelBanner;

  @NonNull
  public final LinearLayout llChannelBanner;

  @NonNull
  public final LinearLayout llChannelBannerIndicator;

  @NonNull
  public final View vIndicatorLeft;

  @NonNull
  public final View vIndicatorRight;

  private YitAuctionChannelAdapterLayoutBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each id is looked up from the root once, and the first match in the tree is kept.
    this.isbiChannelBanner = rootView.findViewById(R.id.isbi_channel_banner);
    this.llChannelBanner = rootView.findViewById(R.id.ll_channel_banner);
    this.llChannelBannerIndicator = rootView.findViewById(R.id.ll_channel_banner_indicator);
    this.vIndicatorLeft = rootView.findViewById(R.id.v_indicator_left);
    this.vIndicatorRight = rootView.findViewById(R.id.v_indicator_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionChannelAdapterLayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yit_auction_channel_adapter_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionChannelAdapterLayoutBannerBinding bind(@NonNull View rootView) {
    // bind accepts only a LinearLayout root; a view of another type fails the cast.
    return new YitAuctionChannelAdapterLayoutBannerBinding((LinearLayout) rootView);
  }
}
