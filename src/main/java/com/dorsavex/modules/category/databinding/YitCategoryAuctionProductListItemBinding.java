/*
 * Wraps an already-inflated auction product list item and looks up each of its required child
 * views by resource ID. The only entry point is the static bind method, which finds every child in
 * a fixed order and hands them all to the private constructor. The resulting object exposes each
 * child as a public final field and the root through getRoot. If any child is absent, binding
 * fails with an exception naming the first ID that was not found, so no half-filled instance is
 * ever created.
 */
package com.dorsavex.modules.category.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.category.R;
import com.milania.common.widgets.RectangleTextView;

public final class YitCategoryAuctionProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuctionProductCover;

  @NonNull
  public final RectangleTextView rtvAuctionProductTag;

  @NonNull
  public final TextView tvAuctionProductCount;

  @NonNull
  public final AppCompatTextView tvAuctionProductLabel;

  @NonNull
  public final AppCompatTextView tvAuctionProductPrice;

  @NonNull
  public final AppCompatTextView tvAuctionProductPricePrefix;

  @NonNull
  public final AppCompatTextView tvAuctionProductTitle;

  @NonNull
  public final ConstraintLayout itemRoot;

  private YitCategoryAuctionProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAuctionProductCover,
      @NonNull RectangleTextView rtvAuctionProductTag, @NonNull TextView tvAuctionProductCount,
      @NonNull AppCompatTextView tvAuctionProductLabel,
      @NonNull AppCompatTextView tvAuctionProductPrice,
      @NonNull AppCompatTextView tvAuctionProductPricePrefix,
      @NonNull AppCompatTextView tvAuctionProductTitle, @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.ivAuctionProductCover = ivAuctionProductCover;
    this.rtvAuctionProductTag = rtvAuctionProductTag;
    this.tvAuctionProductCount = tvAuctionProductCount;
    this.tvAuctionProductLabel = tvAuctionProductLabel;
    this.tvAuctionProductPrice = tvAuctionProductPrice;
    this.tvAuctionProductPricePrefix = tvAuctionProductPricePrefix;
    this.tvAuctionProductTitle = tvAuctionProductTitle;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each child under rootView in declaration order and returns a binding only when all eight
   * are present. The caller must pass the inflated item root. That root has to be a
   * ConstraintLayout, because it is cast to one when the instance is built; any other view type
   * raises ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public static YitCategoryAuctionProductListItemBinding bind(@NonNull View rootView) {
    // Before each lookup, name is set to the name reported for that child. On a break it therefore
    // still holds the name of the view that failed. For example, if only the price view is
    // missing, the message ends in "tvAuctionProductPrice".
    String name;
    // Every failed lookup breaks out of this labelled block, so all failures reach the single
    // throw after it. Only the full success path returns from inside the block.
    missingId: {
      name = "ivAuctionProductCover";
      AppCompatImageView ivAuctionProductCover =
          (AppCompatImageView) rootView.findViewById(R.id.iv_auction_product_cover);
      if (ivAuctionProductCover == null) {
        break missingId;
      }

      name = "rtvAuctionProductTag";
      RectangleTextView rtvAuctionProductTag =
          (RectangleTextView) rootView.findViewById(R.id.rtv_auction_product_tag);
      if (rtvAuctionProductTag == null) {
        break missingId;
      }

      name = "tvAuctionProductCount";
      TextView tvAuctionProductCount = (TextView) rootView.findViewById(R.id.tv_auction_product_count);
      if (tvAuctionProductCount == null) {
        break missingId;
      }

      name = "tvAuctionProductLabel";
      AppCompatTextView tvAuctionProductLabel =
          (AppCompatTextView) rootView.findViewById(R.id.tv_auction_product_label);
      if (tvAuctionProductLabel == null) {
        break missingId;
      }

      name = "tvAuctionProductPrice";
      AppCompatTextView tvAuctionProductPrice =
          (AppCompatTextView) rootView.findViewById(R.id.tv_auction_product_price);
      if (tvAuctionProductPrice == null) {
        break missingId;
      }

      name = "tvAuctionProductPricePrefix";
      AppCompatTextView tvAuctionProductPricePrefix =
          (AppCompatTextView) rootView.findViewById(R.id.tv_auction_product_price_prefix);
      if (tvAuctionProductPricePrefix == null) {
        break missingId;
      }

      name = "tvAuctionProductTitle";
      AppCompatTextView tvAuctionProductTitle =
          (AppCompatTextView) rootView.findViewById(R.id.tv_auction_product_title);
      if (tvAuctionProductTitle == null) {
        break missingId;
      }

      // The reported name follows the resource ID rather than the field name, so a missing
      // itemRoot is reported as "yitCategoryProductItemRoot".
      name = "yitCategoryProductItemRoot";
      ConstraintLayout itemRoot =
          (ConstraintLayout) rootView.findViewById(R.id.yit_category_product_item_root);
      if (itemRoot == null) {
        break missingId;
      }

      return new YitCategoryAuctionProductListItemBinding((ConstraintLayout) rootView,
          ivAuctionProductCover, rtvAuctionProductTag, tvAuctionProductCount,
          tvAuctionProductLabel, tvAuctionProductPrice, tvAuctionProductPricePrefix,
          tvAuctionProductTitle, itemRoot);
    }
    // This is reached only through a break. It reports one missing ID at a time, even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
