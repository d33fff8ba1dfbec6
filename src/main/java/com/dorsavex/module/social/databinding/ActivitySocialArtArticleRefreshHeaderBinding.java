/*
 * View binding whose root is a YitSpaceClassicsHeader rather than a layout container; getRoot
 * returns the rootView field exactly as stored.
 */
package com.dorsavex.module.social.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.milania.common.widgets.smartrefresh.YitSpaceClassicsHeader;

public final class ActivitySocialArtArticleRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private YitSpaceClassicsHeader rootView;

  @Override
  @NonNull
  public YitSpaceClassicsHeader getRoot() {
    return rootView;
  }
}
