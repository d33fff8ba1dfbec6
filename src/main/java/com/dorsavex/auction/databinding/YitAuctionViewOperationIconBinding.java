/*
 * View binding for yit_auction_view_operation_icon, whose views are inflated straight into a given
 * parent. inflate attaches the layout to parent and then binds against parent itself, whose
 * subtree now holds the inflated views. As a result, the binding's root is the parent rather than
 * a new view. bind finds the fl_iv frame, the itvIcon icon view, the Lottie iv_icon, and the
 * tv_count and tv_title text views by id. It throws a NullPointerException naming the first one
 * missing.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsavex.auction.R;
import com.milania.common.widgets.YitIconTextView;

public final class YitAuctionViewOperationIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final YitIconTextView itvIcon;

  @NonNull
  public final LottieAnimationView ivIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private YitAuctionViewOperationIconBinding(@NonNull View rootView, @NonNull FrameLayout flIv,
      @NonNull YitIconTextView itvIcon, @NonNull LottieAnimationView ivIcon,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flIv = flIv;
    this.itvIcon = itvIcon;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionViewOperationIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", because the layout has nowhere to be
    // attached and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is not used: bind
    // searches parent's subtree, so the first match of each id under parent is what gets bound.
    inflater.inflate(R.layout.yit_auction_view_operation_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static YitAuctionViewOperationIconBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      FrameLayout flIv = rootView.findViewById(R.id.fl_iv);
      if (flIv == null) {
        missingId = "flIv";
        break missingView;
      }

      YitIconTextView itvIcon = rootView.findViewById(R.id.itvIcon);
      if (itvIcon == null) {
        missingId = "itvIcon";
        break missingView;
      }

      LottieAnimationView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingView;
      }

      AppCompatTextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingView;
      }

      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingView;
      }

      // The stored root is whatever View was passed in, so after inflate, getRoot returns the
      // parent.
      return new YitAuctionViewOperationIconBinding(rootView, flIv, itvIcon, ivIcon, tvCount,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
