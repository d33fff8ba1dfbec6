/*
 * Binds one activity card of the auction channel: a title and a subtitle, a content row, and a
 * living hint made of a rectangle container with an icon and a text.
 * AuctionChannelActivityCardAdapter inflates it once per view holder with attachToParent false.
 * The private constructor then looks up every view once under the CardView root, and getRoot
 * returns that root to the holder.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;
import com.milania.common.widgets.RectangleLayout;

/**
 * Views of yit_auction_layout_channel_activity_card.xml.
 */
public final class YitAuctionLayoutChannelActivityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvActivitySubtitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RectangleLayout rlLivingHint;

  @NonNull
  public final ImageView ivLivingHint;

  @NonNull
  public final TextView tvLivingHint;

  /**
   * Lookups search the whole card. Ids must therefore be unique within the card for each field to
   * reach its own view.
   */
  private YitAuctionLayoutChannelActivityCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
    this.tvActivityTitle = rootView.findViewById(R.id.tv_activity_title);
    this.tvActivitySubtitle = rootView.findViewById(R.id.tv_activity_subtitle);
    this.llContent = rootView.findViewById(R.id.ll_content);
    this.rlLivingHint = rootView.findViewById(R.id.rl_living_hint);
    this.ivLivingHint = rootView.findViewById(R.id.iv_living_hint);
    this.tvLivingHint = rootView.findViewById(R.id.tv_living_hint);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutChannelActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the view is added
    // afterwards and the inflated card is still what gets bound.
    View root = inflater.inflate(R.layout.yit_auction_layout_channel_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionLayoutChannelActivityCardBinding bind(@NonNull View rootView) {
    // The view must be a CardView, or the cast throws ClassCastException.
    return new YitAuctionLayoutChannelActivityCardBinding((CardView) rootView);
  }
}
