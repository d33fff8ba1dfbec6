/*
 * View binding whose root is a LinearLayout; getRoot returns the rootView field exactly as stored.
 */
package com.dorsavex.module.social.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySocialNftExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
