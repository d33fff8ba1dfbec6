/*
 * Holds the seventeen views of one auction row layout, in fields named after their ids. inflate
 * creates the row and passes it to bind, which wraps it without further checks.
 */
package com.dorsavex.lib.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.lib.modules.mine.R;
import com.milania.common.widgets.countdown.CountDownLayout;

/**
 * View binding for the yit_mine_layout_footprinter_auction_item layout: one auction row of the
 * footprint list.
 */
public final class YitMineLayoutFootprinterAuctionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvAuctionProductState;

  @NonNull
  public final ImageView ivDeal;

  @NonNull
  public final TextView tvAuctionProductTitle;

  @NonNull
  public final LinearLayout llStateCountdown;

  @NonNull
  public final TextView tvAuctionProductStateTime;

  /**
   * countdownAuction has the project's own CountDownLayout type, so the view with that id in the
   * layout must be one.
   */
  @NonNull
  public final CountDownLayout countdownAuction;

  @NonNull
  public final TextView tvAuctionProductPriceGuess;

  @NonNull
  public final TextView tvAuctionProductPriceTag;

  @NonNull
  public final TextView tvAuctionProductPrice;

  @NonNull
  public final TextView tvAuctionProductCount;

  @NonNull
  public final LinearLayout llAuctionProductAction;

  @NonNull
  public final TextView tvAuctionProductAction;

  @NonNull
  public final RelativeLayout rlDeleteLayout;

  @NonNull
  public final TextView tvDelete;

  private YitMineLayoutFootprinterAuctionItemBinding(@NonNull FrameLayout root) {
    // Each findViewById result is cast to the declared type of its field, so a view of another
    // class under one of these ids throws ClassCastException. Every id must be present in the
    // layout for its field to be set.
    this.root = root;
    // findViewById searches the whole tree under root, so these views may sit at any depth.
    this.tvSelectAll = root.findViewById(R.id.tv_select_all);
    this.clContent = root.findViewById(R.id.cl_content);
    this.ivProductImage = root.findViewById(R.id.iv_product_image);
    this.tvAuctionProductState = root.findViewById(R.id.tv_auction_product_state);
    this.ivDeal = root.findViewById(R.id.iv_deal);
    this.tvAuctionProductTitle = root.findViewById(R.id.tv_auction_product_title);
    this.llStateCountdown = root.findViewById(R.id.ll_state_countdown);
    this.tvAuctionProductStateTime = root.findViewById(R.id.tv_auction_product_state_time);
    this.countdownAuction = root.findViewById(R.id.countdown_auction);
    this.tvAuctionProductPriceGuess = root.findViewById(R.id.tv_auction_product_price_guess);
    this.tvAuctionProductPriceTag = root.findViewById(R.id.tv_auction_product_price_tag);
    this.tvAuctionProductPrice = root.findViewById(R.id.tv_auction_product_price);
    this.tvAuctionProductCount = root.findViewById(R.id.tv_auction_product_count);
    this.llAuctionProductAction = root.findViewById(R.id.ll_auction_product_action);
    this.tvAuctionProductAction = root.findViewById(R.id.tv_auction_product_action);
    this.rlDeleteLayout = root.findViewById(R.id.rl_delete_layout);
    this.tvDelete = root.findViewById(R.id.tv_delete);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YitMineLayoutFootprinterAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and, when asked, added with addView, so bind always receives
    // the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yit_mine_layout_footprinter_auction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitMineLayoutFootprinterAuctionItemBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new YitMineLayoutFootprinterAuctionItemBinding((FrameLayout) rootView);
  }
}
