/*
 * Binds the child views of a landscape art-lot product card, found by resource ID under a given
 * root view. The static bind method looks up each required child in a fixed order and passes them
 * all to the private constructor, which stores them in public final fields. Several field names
 * differ from their IDs, for example bidButton comes from tv_art_bid_btn. The error text uses the
 * ID-derived name, not the field name. A missing child aborts binding with an exception, so
 * callers either get every view or none.
 */
package com.dorsavex.modules.category.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorsavex.modules.category.R;
import com.milania.common.widgets.RectangleTextView;
import com.milania.common.widgets.ScaleSelectableRoundImageView;

/**
 * The root is kept as a plain View and never cast, so bind accepts any view type as the card's
 * root. Only the typed children must match their declared classes.
 */
public final class YitCategoryLayoutArtProductLandscapeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is a constraint Barrier found under barrier_bid_soldout_btn. It is a layout helper, not a
   * visible widget, but bind still requires it to exist.
   */
  @NonNull
  public final Barrier downGoodsBarrier;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final FrameLayout limitLabelLayout;

  @NonNull
  public final CardView cardImage;

  /**
   * This is the product image view, of the library's ScaleSelectableRoundImageView type, found
   * under iv_art_lot_pro_img.
   */
  @NonNull
  public final ScaleSelectableRoundImageView ivArtLotProImg;

  @NonNull
  public final ImageView ivArtProductLimitLabel;

  @NonNull
  public final LinearLayout layoutLimitCount;

  @NonNull
  public final RectangleTextView bidButton;

  @NonNull
  public final TextView lotDescView;

  @NonNull
  public final TextView tvArtLotProDesc2;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView productLimitView;

  @NonNull
  public final AppCompatTextView statusView;

  private YitCategoryLayoutArtProductLandscapeViewBinding(@NonNull View rootView,
      @NonNull Barrier downGoodsBarrier, @NonNull FlexboxLayout flexLayout,
      @NonNull FrameLayout limitLabelLayout, @NonNull CardView cardImage,
      @NonNull ScaleSelectableRoundImageView ivArtLotProImg,
      @NonNull ImageView ivArtProductLimitLabel, @NonNull LinearLayout layoutLimitCount,
      @NonNull RectangleTextView bidButton, @NonNull TextView lotDescView,
      @NonNull TextView tvArtLotProDesc2, @NonNull TextView titleView,
      @NonNull TextView productLimitView, @NonNull AppCompatTextView statusView) {
    this.rootView = rootView;
    this.downGoodsBarrier = downGoodsBarrier;
    this.flexLayout = flexLayout;
    this.limitLabelLayout = limitLabelLayout;
    this.cardImage = cardImage;
    this.ivArtLotProImg = ivArtLotProImg;
    this.ivArtProductLimitLabel = ivArtProductLimitLabel;
    this.layoutLimitCount = layoutLimitCount;
    this.bidButton = bidButton;
    this.lotDescView = lotDescView;
    this.tvArtLotProDesc2 = tvArtLotProDesc2;
    this.titleView = titleView;
    this.productLimitView = productLimitView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the thirteen children one by one and returns a binding only when every lookup
   * succeeds. A child found under the right ID but of a different class fails its cast with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static YitCategoryLayoutArtProductLandscapeViewBinding bind(@NonNull View rootView) {
    // This holds the name of the lookup in progress. After a break it names the first child that
    // was missing, because the lookups stop there.
    String name;
    missingId: {
      // The reported name follows the ID: a missing downGoodsBarrier shows up as
      // "barrierBidSoldoutBtn" in the exception text.
      name = "barrierBidSoldoutBtn";
      Barrier downGoodsBarrier = (Barrier) rootView.findViewById(R.id.barrier_bid_soldout_btn);
      if (downGoodsBarrier == null) {
        break missingId;
      }

      name = "flArtLotPro";
      FlexboxLayout flexLayout = (FlexboxLayout) rootView.findViewById(R.id.fl_art_lot_pro);
      if (flexLayout == null) {
        break missingId;
      }

      name = "flArtProductLimitLabel";
      FrameLayout limitLabelLayout = (FrameLayout) rootView.findViewById(R.id.fl_art_product_limit_label);
      if (limitLabelLayout == null) {
        break missingId;
      }

      // The card container is typed as CardView even though its ID begins with "fl". The cast
      // therefore fails if the layout uses a different container class under that ID.
      name = "flProductImg";
      CardView cardImage = (CardView) rootView.findViewById(R.id.fl_product_img);
      if (cardImage == null) {
        break missingId;
      }

      name = "ivArtLotProImg";
      ScaleSelectableRoundImageView ivArtLotProImg =
          (ScaleSelectableRoundImageView) rootView.findViewById(R.id.iv_art_lot_pro_img);
      if (ivArtLotProImg == null) {
        break missingId;
      }

      name = "ivArtProductLimitLabel";
      ImageView ivArtProductLimitLabel = (ImageView) rootView.findViewById(R.id.iv_art_product_limit_label);
      if (ivArtProductLimitLabel == null) {
        break missingId;
      }

      name = "llArtProductLimit";
      LinearLayout layoutLimitCount = (LinearLayout) rootView.findViewById(R.id.ll_art_product_limit);
      if (layoutLimitCount == null) {
        break missingId;
      }

      // The bid button is a RectangleTextView found under tv_art_bid_btn. Its reported name on
      // failure is "tvArtBidBtn".
      name = "tvArtBidBtn";
      RectangleTextView bidButton = (RectangleTextView) rootView.findViewById(R.id.tv_art_bid_btn);
      if (bidButton == null) {
        break missingId;
      }

      name = "tvArtLotProDesc";
      TextView lotDescView = (TextView) rootView.findViewById(R.id.tv_art_lot_pro_desc);
      if (lotDescView == null) {
        break missingId;
      }

      name = "tvArtLotProDesc2";
      TextView tvArtLotProDesc2 = (TextView) rootView.findViewById(R.id.tv_art_lot_pro_desc2);
      if (tvArtLotProDesc2 == null) {
        break missingId;
      }

      name = "tvArtLotProTitle";
      TextView titleView = (TextView) rootView.findViewById(R.id.tv_art_lot_pro_title);
      if (titleView == null) {
        break missingId;
      }

      name = "tvArtProductLimit";
      TextView productLimitView = (TextView) rootView.findViewById(R.id.tv_art_product_limit);
      if (productLimitView == null) {
        break missingId;
      }

      name = "tvArtworkProductStatus";
      AppCompatTextView statusView = (AppCompatTextView) rootView.findViewById(R.id.tv_artwork_product_status);
      if (statusView == null) {
        break missingId;
      }

      // This runs only when all thirteen lookups returned non-null views. Argument order must
      // match the constructor's parameter order, because several parameters share the TextView
      // type and a swap would still compile.
      return new YitCategoryLayoutArtProductLandscapeViewBinding(rootView, downGoodsBarrier,
          flexLayout, limitLabelLayout, cardImage, ivArtLotProImg, ivArtProductLimitLabel,
          layoutLimitCount, bidButton, lotDescView, tvArtLotProDesc2, titleView,
          productLimitView, statusView);
    }
    // This is reached only through a break from the labelled block. It reports a single missing ID
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
