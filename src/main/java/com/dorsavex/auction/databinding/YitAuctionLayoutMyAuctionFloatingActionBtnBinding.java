/*
 * Binds the floating my-auction and my-deposit buttons. Unlike the other bindings, its layout is
 * inflated straight into a parent, and the binding's root is that parent rather than the layout.
 * Each button is a LinearLayout with a CardView badge; the auction button also holds a code group
 * with its text. The private constructor looks every view up once under the root.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;

/**
 * Views of yit_auction_layout_my_auction_floating_action_btn.xml, inflated into its parent (the root is the parent).
 */
public final class YitAuctionLayoutMyAuctionFloatingActionBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clMyAuction;

  @NonNull
  public final LinearLayout groupMyAuctionCode;

  @NonNull
  public final TextView tvMyAuctionCode;

  @NonNull
  public final CardView cvMyAuctionUnread;

  @NonNull
  public final LinearLayout clMyDeposit;

  @NonNull
  public final CardView cvMyDepositUnread;

  /**
   * The lookups run over the whole root, which for inflate is the parent. The layout's ids must
   * therefore be unique in that parent for each field to reach this layout's view.
   */
  private YitAuctionLayoutMyAuctionFloatingActionBtnBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.clMyAuction = rootView.findViewById(R.id.cl_my_auction);
    this.groupMyAuctionCode = rootView.findViewById(R.id.group_my_auction_code);
    this.tvMyAuctionCode = rootView.findViewById(R.id.tv_my_auction_code);
    this.cvMyAuctionUnread = rootView.findViewById(R.id.cv_my_auction_unread);
    this.clMyDeposit = rootView.findViewById(R.id.cl_my_deposit);
    this.cvMyDepositUnread = rootView.findViewById(R.id.cv_my_deposit_unread);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutMyAuctionFloatingActionBtnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout to the parent right away and returns the
    // parent, so the parent is what gets bound next.
    inflater.inflate(R.layout.yit_auction_layout_my_auction_floating_action_btn, parent);
    // Binding the parent makes getRoot return the parent and not the inflated layout.
    return bind(parent);
  }

  @NonNull
  public static YitAuctionLayoutMyAuctionFloatingActionBtnBinding bind(@NonNull View rootView) {
    return new YitAuctionLayoutMyAuctionFloatingActionBtnBinding(rootView);
  }
}
