/*
 * Binds the venue's deposit button, which is a RectangleLayout holding a text container with a
 * main line and a sub line, plus a divider. The inflate method inflates the layout and passes it
 * to bind. Unlike the other bindings here, bind looks up every view before the binding is built
 * and rejects a layout that lacks any of them. The private constructor then only stores the views
 * it is given, so every field of a built binding is non-null.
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
import com.milania.common.widgets.RectangleLayout;

/**
 * Binding for the yit_auction_layout_venue_deposit_operate_btn layout: the venue's deposit button,
 * a divider and two lines of text.
 */
public final class YitAuctionLayoutVenueDepositOperateBtnBinding implements ViewBinding {
  @NonNull
  private final RectangleLayout rootView;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final TextView tvMainLine;

  @NonNull
  public final TextView tvSubLine;

  @NonNull
  public final View viewDepositBtnDivider;

  /**
   * The constructor only stores views that bind has already found and checked. It does no lookup
   * of its own.
   */
  private YitAuctionLayoutVenueDepositOperateBtnBinding(@NonNull RectangleLayout rootView,
      @NonNull LinearLayout llTextContainer, @NonNull TextView tvMainLine,
      @NonNull TextView tvSubLine, @NonNull View viewDepositBtnDivider) {
    this.rootView = rootView;
    this.llTextContainer = llTextContainer;
    this.tvMainLine = tvMainLine;
    this.tvSubLine = tvSubLine;
    this.viewDepositBtnDivider = viewDepositBtnDivider;
  }

  @Override
  @NonNull
  public RectangleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutVenueDepositOperateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the parent only gives layout params. It is
    // added afterwards when attachToParent is true, and the button itself is what gets bound.
    View root = inflater.inflate(R.layout.yit_auction_layout_venue_deposit_operate_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionLayoutVenueDepositOperateBtnBinding bind(@NonNull View rootView) {
    // The four views are looked up by id anywhere under the given root.
    LinearLayout llTextContainer = rootView.findViewById(R.id.ll_text_container);
    TextView tvMainLine = rootView.findViewById(R.id.tv_main_line);
    TextView tvSubLine = rootView.findViewById(R.id.tv_sub_line);
    View viewDepositBtnDivider = rootView.findViewById(R.id.view_deposit_btn_divider);
    // If any of the four views is missing, bind throws at once with a message naming the layout.
    // This is why the fields can be declared non-null without checks later on.
    if (llTextContainer == null || tvMainLine == null || tvSubLine == null || viewDepositBtnDivider == null) {
      throw new NullPointerException("Missing required view in yit_auction_layout_venue_deposit_operate_btn");
    }
    // The root must be a RectangleLayout, or this cast throws ClassCastException after the views
    // have been found.
    return new YitAuctionLayoutVenueDepositOperateBtnBinding((RectangleLayout) rootView, llTextContainer,
        tvMainLine, tvSubLine, viewDepositBtnDivider);
  }
}
