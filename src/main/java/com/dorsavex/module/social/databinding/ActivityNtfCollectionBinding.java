/*
 * View binding whose root is a FrameLayout; getRoot returns the rootView field exactly as stored.
 */
package com.dorsavex.module.social.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNtfCollectionBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
