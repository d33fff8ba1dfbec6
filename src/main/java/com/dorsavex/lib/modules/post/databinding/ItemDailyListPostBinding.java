/*
 * Abstract holder for one daily-list row: it keeps the row's image, frame container, three text
 * views and divider, plus the bindable PostSummary they display. The concrete subclass implements
 * setPost to store the post and schedule a rebind, and getPost returns that stored field, which
 * stays null until a post is set.
 */
package com.dorsavex.lib.modules.post.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorsavex.lib.modules.post.model.PostSummary;
import com.milania.common.widgets.SelectableRoundedImageView;

public abstract class ItemDailyListPostBinding extends ViewDataBinding {
  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @Bindable
  protected PostSummary post;

  /**
   * The subclass passes in views it has already located; only the binding component, root and
   * observed-field count go up to ViewDataBinding.
   */
  protected ItemDailyListPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableRoundedImageView image, FrameLayout container, TextView subTitle, TextView time,
      TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
    this.divider = divider;
  }

  public abstract void setPost(@Nullable PostSummary post);

  @Nullable
  public PostSummary getPost() {
    return post;
  }
}
