/*
 * View binding for the yit_auction_view_bottom_operation layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up the ll_left, ll_right_btns and v_line
 * views by id and wraps them together with the root RelativeLayout. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

public final class YitAuctionViewBottomOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightButtons;

  @NonNull
  public final View vLine;

  private YitAuctionViewBottomOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightButtons, @NonNull View vLine) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightButtons = rightButtons;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionViewBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, and is added to parent below only when
    // asked. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.yit_auction_view_bottom_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitAuctionViewBottomOperationBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labelled block, so the throw after it runs only when
    // an id is missing. The message uses the field-style name, e.g. llRightBtns for ll_right_btns.
    missingView: {
      LinearLayout leftLayout = rootView.findViewById(R.id.ll_left);
      if (leftLayout == null) {
        missingId = "llLeft";
        break missingView;
      }

      LinearLayout rightButtons = rootView.findViewById(R.id.ll_right_btns);
      if (rightButtons == null) {
        missingId = "llRightBtns";
        break missingView;
      }

      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        missingId = "vLine";
        break missingView;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new YitAuctionViewBottomOperationBinding((RelativeLayout) rootView, leftLayout,
          rightButtons, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
