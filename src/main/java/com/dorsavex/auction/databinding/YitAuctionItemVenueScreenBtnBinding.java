/*
 * Binds three child views into final fields. Unlike the other two bindings, it offers only bind
 * and no inflate, so the caller must supply an already inflated view. The root is stored as a
 * plain View with no cast, and getRoot returns it unchanged.
 */
package com.dorsavex.auction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

public final class YitAuctionItemVenueScreenBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView screenIcon;

  @NonNull
  public final AppCompatTextView screenText;

  @NonNull
  public final AppCompatTextView screenNum;

  private YitAuctionItemVenueScreenBtnBinding(@NonNull View rootView,
      @NonNull AppCompatImageView screenIcon, @NonNull AppCompatTextView screenText,
      @NonNull AppCompatTextView screenNum) {
    this.rootView = rootView;
    this.screenIcon = screenIcon;
    this.screenText = screenText;
    this.screenNum = screenNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YitAuctionItemVenueScreenBtnBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is named in the exception.
    String missingId;
    missingId: {
      // The name stored in missingId follows the resource ID, not the field. A missing iv_screen
      // reports "ivScreen" although the field is screenIcon, and likewise "tvScreen" stands for
      // screenText and "tvScreenNum" for screenNum.
      missingId = "ivScreen";
      AppCompatImageView screenIcon = rootView.findViewById(R.id.iv_screen);
      if (screenIcon == null) {
        break missingId;
      }

      missingId = "tvScreen";
      AppCompatTextView screenText = rootView.findViewById(R.id.tv_screen);
      if (screenText == null) {
        break missingId;
      }

      missingId = "tvScreenNum";
      AppCompatTextView screenNum = rootView.findViewById(R.id.tv_screen_num);
      if (screenNum == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type can serve as the root as long as all three IDs
      // resolve beneath it.
      return new YitAuctionItemVenueScreenBtnBinding(rootView, screenIcon, screenText, screenNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
