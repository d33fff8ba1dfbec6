/*
 * View binding with a RelativeLayout root; getRoot hands back the rootView field as it is held.
 */
package com.dorsavex.module.social.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySocialArtDiscountBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
