/*
 * Binds the views of the yit_auction_item_venue_live_info layout, whose root is a FrameLayout,
 * into final fields. inflate builds the tree and calls bind. bind resolves five child views by ID,
 * throws naming the first one absent, and otherwise constructs the binding whose getRoot returns
 * that FrameLayout.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

public final class YitAuctionItemVenueLiveInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveHintBtn;

  @NonNull
  public final AppCompatImageView ivLiveHint;

  @NonNull
  public final AppCompatTextView tvLiveBtn;

  @NonNull
  public final AppCompatTextView tvLiveHint;

  @NonNull
  public final AppCompatTextView tvLiveViewerNum;

  private YitAuctionItemVenueLiveInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLiveHintBtn, @NonNull AppCompatImageView ivLiveHint,
      @NonNull AppCompatTextView tvLiveBtn, @NonNull AppCompatTextView tvLiveHint,
      @NonNull AppCompatTextView tvLiveViewerNum) {
    this.rootView = rootView;
    this.clLiveHintBtn = clLiveHintBtn;
    this.ivLiveHint = ivLiveHint;
    this.tvLiveBtn = tvLiveBtn;
    this.tvLiveHint = tvLiveHint;
    this.tvLiveViewerNum = tvLiveViewerNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionItemVenueLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new FrameLayout rather than parent; when
    // attachToParent is true, parent must be non-null, because the view is then added to it
    // explicitly.
    View root = inflater.inflate(R.layout.yit_auction_item_venue_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionItemVenueLiveInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is named in the exception.
    String missingId;
    // Any break lands on the throw after the block, so a missing cl_live_hint_btn yields "Missing
    // required view with ID: clLiveHintBtn" and the later lookups never run.
    missingId: {
      missingId = "clLiveHintBtn";
      ConstraintLayout clLiveHintBtn = rootView.findViewById(R.id.cl_live_hint_btn);
      if (clLiveHintBtn == null) {
        break missingId;
      }

      missingId = "ivLiveHint";
      // The typed assignment means a view found under iv_live_hint must be an AppCompatImageView
      // or a subclass, otherwise ClassCastException is thrown here instead of the missing-view
      // message.
      AppCompatImageView ivLiveHint = rootView.findViewById(R.id.iv_live_hint);
      if (ivLiveHint == null) {
        break missingId;
      }

      missingId = "tvLiveBtn";
      AppCompatTextView tvLiveBtn = rootView.findViewById(R.id.tv_live_btn);
      if (tvLiveBtn == null) {
        break missingId;
      }

      missingId = "tvLiveHint";
      AppCompatTextView tvLiveHint = rootView.findViewById(R.id.tv_live_hint);
      if (tvLiveHint == null) {
        break missingId;
      }

      missingId = "tvLiveViewerNum";
      AppCompatTextView tvLiveViewerNum = rootView.findViewById(R.id.tv_live_viewer_num);
      if (tvLiveViewerNum == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the bound root is some other view type,
      // even when all five lookups succeeded.
      return new YitAuctionItemVenueLiveInfoBinding((FrameLayout) rootView, clLiveHintBtn,
          ivLiveHint, tvLiveBtn, tvLiveHint, tvLiveViewerNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
