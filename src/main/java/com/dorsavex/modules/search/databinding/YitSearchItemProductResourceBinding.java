/*
 * Binds the product resource item layout, whose root must be a CardView. The static factories
 * either inflate the layout or take an already inflated view. They look up each required child by
 * id and pass them to a private constructor, which stores them as final public fields. Binding
 * fails fast with a NullPointerException that names the first child id not found, so a layout edit
 * that drops or renames one of these ids fails at bind time for every caller.
 */
package com.dorsavex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.widgets.SerarchShopProductView;
import com.milania.common.widgets.RoundImageView;
import com.milania.common.widgets.ScaleSelectableRoundImageView;

public final class YitSearchItemProductResourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout productLayout;

  /**
   * The three product views come from three distinct ids with no array behind them, so adding a
   * fourth needs a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final SerarchShopProductView productView1;

  @NonNull
  public final SerarchShopProductView productView2;

  @NonNull
  public final SerarchShopProductView productView3;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView searchLabelText;

  @NonNull
  public final ScaleSelectableRoundImageView storeImage;

  @NonNull
  public final RoundImageView thumbImage;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private YitSearchItemProductResourceBinding(@NonNull CardView rootView,
      @NonNull TextView attentionText, @NonNull TextView labelText,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout productLayout,
      @NonNull SerarchShopProductView productView1, @NonNull SerarchShopProductView productView2,
      @NonNull SerarchShopProductView productView3, @NonNull RelativeLayout headerLayout,
      @NonNull TextView scoreText, @NonNull TextView searchLabelText,
      @NonNull ScaleSelectableRoundImageView storeImage, @NonNull RoundImageView thumbImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attentionText = attentionText;
    this.labelText = labelText;
    this.nameLayout = nameLayout;
    this.productLayout = productLayout;
    this.productView1 = productView1;
    this.productView2 = productView2;
    this.productView3 = productView3;
    this.headerLayout = headerLayout;
    this.scoreText = scoreText;
    this.searchLabelText = searchLabelText;
    this.storeImage = storeImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent supplies only layout parameters. The view is
   * added explicitly when attachToParent is true, and the result always goes through bind.
   */
  @NonNull
  public static YitSearchItemProductResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yit_search_item_product_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitSearchItemProductResourceBinding bind(@NonNull View rootView) {
    // missingId is set just before each break, so after the labeled block it holds the id of the
    // lookup that failed. The success path returns from inside the block and never reaches the
    // throw.
    String missingId;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both the thumb
      // and store images are absent, only ivShopFollowItemRecommendationThumb is reported.
      RoundImageView thumbImage = rootView.findViewById(R.id.iv_shop_follow_item_recommendation_thumb);
      if (thumbImage == null) {
        // The reported name is the camel-case form of the resource id, not the field name, so a
        // missing thumbImage shows up as ivShopFollowItemRecommendationThumb.
        missingId = "ivShopFollowItemRecommendationThumb";
        break missingId;
      }
      ScaleSelectableRoundImageView storeImage = rootView.findViewById(R.id.ivStoreResource);
      if (storeImage == null) {
        missingId = "ivStoreResource";
        break missingId;
      }
      LinearLayout nameLayout = rootView.findViewById(R.id.ll_search_shop_result_item_name);
      if (nameLayout == null) {
        missingId = "llSearchShopResultItemName";
        break missingId;
      }
      LinearLayout productLayout = rootView.findViewById(R.id.ll_shop_follow_item_recommendation_product);
      if (productLayout == null) {
        missingId = "llShopFollowItemRecommendationProduct";
        break missingId;
      }
      SerarchShopProductView productView1 = rootView.findViewById(R.id.pv_shop_follow_item_recommendation_product1);
      if (productView1 == null) {
        missingId = "pvShopFollowItemRecommendationProduct1";
        break missingId;
      }
      SerarchShopProductView productView2 = rootView.findViewById(R.id.pv_shop_follow_item_recommendation_product2);
      if (productView2 == null) {
        missingId = "pvShopFollowItemRecommendationProduct2";
        break missingId;
      }
      SerarchShopProductView productView3 = rootView.findViewById(R.id.pv_shop_follow_item_recommendation_product3);
      if (productView3 == null) {
        missingId = "pvShopFollowItemRecommendationProduct3";
        break missingId;
      }
      RelativeLayout headerLayout = rootView.findViewById(R.id.rl_recommendation_header);
      if (headerLayout == null) {
        missingId = "rlRecommendationHeader";
        break missingId;
      }
      TextView attentionText = rootView.findViewById(R.id.tv_shop_follow_item_recommendation_attention);
      if (attentionText == null) {
        missingId = "tvShopFollowItemRecommendationAttention";
        break missingId;
      }
      TextView labelText = rootView.findViewById(R.id.tv_shop_follow_item_recommendation_label);
      if (labelText == null) {
        missingId = "tvShopFollowItemRecommendationLabel";
        break missingId;
      }
      TextView scoreText = rootView.findViewById(R.id.tv_shop_follow_item_recommendation_score);
      if (scoreText == null) {
        missingId = "tvShopFollowItemRecommendationScore";
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.tv_shop_follow_item_recommendation_title);
      if (titleText == null) {
        missingId = "tvShopFollowItemRecommendationTitle";
        break missingId;
      }
      TextView searchLabelText = rootView.findViewById(R.id.tv_shop_search_item_label);
      if (searchLabelText == null) {
        missingId = "tvShopSearchItemLabel";
        break missingId;
      }
      // The root itself must be a CardView; any other view type passes every lookup and then fails
      // here with a ClassCastException.
      return new YitSearchItemProductResourceBinding((CardView) rootView, attentionText, labelText,
          nameLayout, productLayout, productView1, productView2, productView3, headerLayout,
          scoreText, searchLabelText, storeImage, thumbImage, titleText);
    }
    // This line is reached only through a break, and the message carries the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
