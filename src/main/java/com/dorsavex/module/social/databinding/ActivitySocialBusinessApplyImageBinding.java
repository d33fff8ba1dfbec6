/*
 * View binding whose root is an androidx CardView; getRoot returns the rootView field exactly as
 * stored.
 */
package com.dorsavex.module.social.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySocialBusinessApplyImageBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
