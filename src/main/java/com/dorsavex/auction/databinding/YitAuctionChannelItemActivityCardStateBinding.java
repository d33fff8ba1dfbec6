/*
 * Holds a status tag, an activity description and an action tag for the channel activity card
 * state. Its layout goes straight into a given parent, and the parent itself becomes the binding's
 * root.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;
import com.milania.common.widgets.RectangleTextView;

/**
 * Views of yit_auction_channel_item_activity_card_state.xml, inflated into its parent (the root is the parent).
 */
public final class YitAuctionChannelItemActivityCardStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RectangleTextView tvStatus;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final RectangleTextView tvAction;

  private YitAuctionChannelItemActivityCardStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvStatus = rootView.findViewById(R.id.tv_status);
    this.tvActivityDesc = rootView.findViewById(R.id.tv_activity_desc);
    this.tvAction = rootView.findViewById(R.id.tv_action);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionChannelItemActivityCardStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the layout's views to the parent
    // and returns it. bind therefore searches the whole parent, where an earlier view with one of
    // these ids would be found first.
    inflater.inflate(R.layout.yit_auction_channel_item_activity_card_state, parent);
    return bind(parent);
  }

  @NonNull
  public static YitAuctionChannelItemActivityCardStateBinding bind(@NonNull View rootView) {
    return new YitAuctionChannelItemActivityCardStateBinding(rootView);
  }
}
