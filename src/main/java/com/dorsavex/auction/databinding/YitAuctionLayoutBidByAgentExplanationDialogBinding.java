/*
 * Holds direct references to the views of the bid-by-agent explanation dialog layout, so callers
 * do not have to look them up again. A caller either inflates the layout through one of the
 * inflate methods or wraps an already inflated view with bind. Both paths end in the private
 * constructor, which looks up every view once by its id under the root. The root must be a
 * ConstraintLayout because bind casts it, and getRoot hands that root back for use as the dialog's
 * content.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.dorsavex.auction.R;
import com.milania.common.widgets.RectangleTextView;

/**
 * Views of yit_auction_layout_bid_by_agent_explanation_dialog.xml.
 */
public final class YitAuctionLayoutBidByAgentExplanationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RectangleTextView rtvToPayDepositBtn;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView itvNext;

  @NonNull
  public final Group groupBtns;

  /**
   * Each view is found once, by id, anywhere under the root, so the fields keep the same objects
   * for the binding's whole life.
   */
  private YitAuctionLayoutBidByAgentExplanationDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivImage = rootView.findViewById(R.id.iv_image);
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.rtvToPayDepositBtn = rootView.findViewById(R.id.rtv_to_pay_deposit_btn);
    this.tvMore = rootView.findViewById(R.id.tv_more);
    this.itvNext = rootView.findViewById(R.id.itv_next);
    this.groupBtns = rootView.findViewById(R.id.group_btns);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionLayoutBidByAgentExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YitAuctionLayoutBidByAgentExplanationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // The root is added by hand afterwards, which means the returned view is always the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.yit_auction_layout_bid_by_agent_explanation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionLayoutBidByAgentExplanationDialogBinding bind(@NonNull View rootView) {
    // This throws ClassCastException when the view is not a ConstraintLayout.
    return new YitAuctionLayoutBidByAgentExplanationDialogBinding((ConstraintLayout) rootView);
  }
}
