/*
 * Holds direct references to the views of the yit_auction_item_my_auction_product_item layout, so
 * callers can read and change them without repeated lookups. inflate builds the view tree from
 * that layout and hands it to bind. bind resolves each child by its resource ID and throws as soon
 * as one is absent; otherwise it passes all of them, with the root, to the private constructor.
 * Every field is final and set once, so a binding reflects the one view tree it was bound to and
 * has to be rebuilt if that tree is replaced.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;
import com.dorsavex.auction.modules.details.widget.AuctionCancelBidByAgentBtn;
import com.milania.common.widgets.RectangleLayout;
import com.milania.common.widgets.RectangleTextView;
import com.milania.common.widgets.SquareRoundedImageView;
import com.milania.common.widgets.countdown.CountDownLayout;

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root through
 * getRoot; the 38 public view fields are reachable only through this concrete type.
 */
public final class YitAuctionItemMyAuctionProductItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout, so the layout's top-level element has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aucProductNumDivider;

  @NonNull
  public final AuctionCancelBidByAgentBtn btnCancelBidByAgent;

  @NonNull
  public final CountDownLayout cdlAlongsideDesc;

  @NonNull
  public final CountDownLayout cdlAlongsideDesc2;

  @NonNull
  public final ConstraintLayout clProduct;

  /**
   * Typed as LinearLayout, so the element carrying cl_root in the layout must be a LinearLayout or
   * a subclass; any other type makes bind fail with ClassCastException at its lookup rather than
   * with the missing-view exception.
   */
  @NonNull
  public final LinearLayout clRoot;

  /**
   * A ConstraintLayout Group draws nothing itself, and setting its visibility applies to every
   * view it references, so one call shows or hides that whole set together; which views belong to
   * it is decided in the layout.
   */
  @NonNull
  public final Group groupBidByAgent;

  @NonNull
  public final ImageView ivAuctionState;

  @NonNull
  public final SquareRoundedImageView ivProduct;

  @NonNull
  public final ImageView ivUserVerifiedInfo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llProductTitleDesc;

  @NonNull
  public final LinearLayout llUserVerifiedInfo;

  @NonNull
  public final RectangleLayout rlBidByAgentTip;

  @NonNull
  public final TextView tvAuctionProduct;

  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the outermost edge of
   * the views it references; it is bound as a field even though it displays no content.
   */
  @NonNull
  public final Barrier tvAuctionProductBarrier;

  @NonNull
  public final TextView tvAuctionProductNum;

  @NonNull
  public final TextView tvBidByAgentPrice;

  @NonNull
  public final TextView tvBidByAgentPriceTip;

  @NonNull
  public final TextView tvBidByAgentPriceUnit;

  @NonNull
  public final TextView tvBidByAgentStatus;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final RectangleTextView tvGoToSee;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCommission;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatePass;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserVerifiedInfo;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewPriceDivider;

  @NonNull
  public final View viewUserVerifiedInfoDivider;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is a
   * real view from the same tree; being private, it cannot be used to assemble a binding from
   * views of different trees.
   */
  private YitAuctionItemMyAuctionProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull View aucProductNumDivider, @NonNull AuctionCancelBidByAgentBtn btnCancelBidByAgent,
      @NonNull CountDownLayout cdlAlongsideDesc, @NonNull CountDownLayout cdlAlongsideDesc2,
      @NonNull ConstraintLayout clProduct, @NonNull LinearLayout clRoot,
      @NonNull Group groupBidByAgent, @NonNull ImageView ivAuctionState,
      @NonNull SquareRoundedImageView ivProduct, @NonNull ImageView ivUserVerifiedInfo,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llProductTitleDesc,
      @NonNull LinearLayout llUserVerifiedInfo, @NonNull RectangleLayout rlBidByAgentTip,
      @NonNull TextView tvAuctionProduct, @NonNull Barrier tvAuctionProductBarrier,
      @NonNull TextView tvAuctionProductNum, @NonNull TextView tvBidByAgentPrice,
      @NonNull TextView tvBidByAgentPriceTip, @NonNull TextView tvBidByAgentPriceUnit,
      @NonNull TextView tvBidByAgentStatus, @NonNull TextView tvCheckOrder,
      @NonNull TextView tvContinue, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull RectangleTextView tvGoToSee, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceCommission, @NonNull TextView tvPriceTip,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvShare, @NonNull TextView tvStatePass,
      @NonNull TextView tvTitle, @NonNull TextView tvUserVerifiedInfo, @NonNull View vDivider,
      @NonNull View viewPriceDivider, @NonNull View viewUserVerifiedInfoDivider) {
    this.rootView = rootView;
    this.aucProductNumDivider = aucProductNumDivider;
    this.btnCancelBidByAgent = btnCancelBidByAgent;
    this.cdlAlongsideDesc = cdlAlongsideDesc;
    this.cdlAlongsideDesc2 = cdlAlongsideDesc2;
    this.clProduct = clProduct;
    this.clRoot = clRoot;
    this.groupBidByAgent = groupBidByAgent;
    this.ivAuctionState = ivAuctionState;
    this.ivProduct = ivProduct;
    this.ivUserVerifiedInfo = ivUserVerifiedInfo;
    this.ivVideo = ivVideo;
    this.llProductTitleDesc = llProductTitleDesc;
    this.llUserVerifiedInfo = llUserVerifiedInfo;
    this.rlBidByAgentTip = rlBidByAgentTip;
    this.tvAuctionProduct = tvAuctionProduct;
    this.tvAuctionProductBarrier = tvAuctionProductBarrier;
    this.tvAuctionProductNum = tvAuctionProductNum;
    this.tvBidByAgentPrice = tvBidByAgentPrice;
    this.tvBidByAgentPriceTip = tvBidByAgentPriceTip;
    this.tvBidByAgentPriceUnit = tvBidByAgentPriceUnit;
    this.tvBidByAgentStatus = tvBidByAgentStatus;
    this.tvCheckOrder = tvCheckOrder;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvGoToSee = tvGoToSee;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvPriceCommission = tvPriceCommission;
    this.tvPriceTip = tvPriceTip;
    this.tvPriceUnit = tvPriceUnit;
    this.tvShare = tvShare;
    this.tvStatePass = tvStatePass;
    this.tvTitle = tvTitle;
    this.tvUserVerifiedInfo = tvUserVerifiedInfo;
    this.vDivider = vDivider;
    this.viewPriceDivider = viewPriceDivider;
    this.viewUserVerifiedInfoDivider = viewUserVerifiedInfoDivider;
  }

  /**
   * Returns the LinearLayout that bind received, which is a separate field from clRoot; after
   * inflate, this is the freshly inflated layout root whether or not it was attached to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView after inflation; with false, the view comes back detached and adding it is left
   * to the caller.
   */
  @NonNull
  public static YitAuctionItemMyAuctionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still uses parent to build the root's layout params, but makes inflate
    // return the inflated root instead of parent, which bind needs since it searches from and
    // casts its argument.
    View root = inflater.inflate(R.layout.yit_auction_item_my_auction_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a layout missing a required ID fails here with the exception
    // from bind even after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere, because every
   * lookup uses findViewById from rootView downward; rootView itself must be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static YitAuctionItemMyAuctionProductItemBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is named in the exception.
    String missingId;
    // The labeled block stands in for a flag: each failed lookup breaks out to the throw after the
    // block, and only a run in which all 38 lookups succeed reaches the return inside it.
    missingId: {
      // missingId is assigned before each lookup, so when a break fires it already holds the name
      // of the view just searched; assigning it after the lookup would report the previous name
      // instead.
      missingId = "aucProductNumDivider";
      View aucProductNumDivider = rootView.findViewById(R.id.auc_product_num_divider);
      if (aucProductNumDivider == null) {
        break missingId;
      }

      missingId = "btnCancelBidByAgent";
      // findViewById is generic, so the cast happens at this assignment: a view found under this
      // ID that is not an AuctionCancelBidByAgentBtn throws ClassCastException here, and a view
      // that is absent yields null and the break.
      AuctionCancelBidByAgentBtn btnCancelBidByAgent = rootView.findViewById(R.id.btn_cancel_bid_by_agent);
      if (btnCancelBidByAgent == null) {
        break missingId;
      }

      missingId = "cdlAlongsideDesc";
      CountDownLayout cdlAlongsideDesc = rootView.findViewById(R.id.cdl_alongside_desc);
      if (cdlAlongsideDesc == null) {
        break missingId;
      }

      missingId = "cdlAlongsideDesc2";
      CountDownLayout cdlAlongsideDesc2 = rootView.findViewById(R.id.cdl_alongside_desc2);
      if (cdlAlongsideDesc2 == null) {
        break missingId;
      }

      missingId = "clProduct";
      ConstraintLayout clProduct = rootView.findViewById(R.id.cl_product);
      if (clProduct == null) {
        break missingId;
      }

      missingId = "clRoot";
      LinearLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "groupBidByAgent";
      Group groupBidByAgent = rootView.findViewById(R.id.group_bid_by_agent);
      if (groupBidByAgent == null) {
        break missingId;
      }

      missingId = "ivAuctionState";
      ImageView ivAuctionState = rootView.findViewById(R.id.iv_auction_state);
      if (ivAuctionState == null) {
        break missingId;
      }

      missingId = "ivProduct";
      SquareRoundedImageView ivProduct = rootView.findViewById(R.id.iv_product);
      if (ivProduct == null) {
        break missingId;
      }

      missingId = "ivUserVerifiedInfo";
      ImageView ivUserVerifiedInfo = rootView.findViewById(R.id.iv_user_verified_info);
      if (ivUserVerifiedInfo == null) {
        break missingId;
      }

      missingId = "ivVideo";
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      missingId = "llProductTitleDesc";
      LinearLayout llProductTitleDesc = rootView.findViewById(R.id.ll_product_title_desc);
      if (llProductTitleDesc == null) {
        break missingId;
      }

      missingId = "llUserVerifiedInfo";
      LinearLayout llUserVerifiedInfo = rootView.findViewById(R.id.ll_user_verified_info);
      if (llUserVerifiedInfo == null) {
        break missingId;
      }

      missingId = "rlBidByAgentTip";
      RectangleLayout rlBidByAgentTip = rootView.findViewById(R.id.rl_bid_by_agent_tip);
      if (rlBidByAgentTip == null) {
        break missingId;
      }

      missingId = "tvAuctionProduct";
      TextView tvAuctionProduct = rootView.findViewById(R.id.tv_auction_product);
      if (tvAuctionProduct == null) {
        break missingId;
      }

      missingId = "tvAuctionProductBarrier";
      // Helpers such as this Barrier and the Group above are required like any visible view, so a
      // layout without them makes bind throw even though they draw nothing.
      Barrier tvAuctionProductBarrier = rootView.findViewById(R.id.tv_auction_product_barrier);
      if (tvAuctionProductBarrier == null) {
        break missingId;
      }

      missingId = "tvAuctionProductNum";
      TextView tvAuctionProductNum = rootView.findViewById(R.id.tv_auction_product_num);
      if (tvAuctionProductNum == null) {
        break missingId;
      }

      missingId = "tvBidByAgentPrice";
      TextView tvBidByAgentPrice = rootView.findViewById(R.id.tv_bid_by_agent_price);
      if (tvBidByAgentPrice == null) {
        break missingId;
      }

      missingId = "tvBidByAgentPriceTip";
      TextView tvBidByAgentPriceTip = rootView.findViewById(R.id.tv_bid_by_agent_price_tip);
      if (tvBidByAgentPriceTip == null) {
        break missingId;
      }

      missingId = "tvBidByAgentPriceUnit";
      TextView tvBidByAgentPriceUnit = rootView.findViewById(R.id.tv_bid_by_agent_price_unit);
      if (tvBidByAgentPriceUnit == null) {
        break missingId;
      }

      missingId = "tvBidByAgentStatus";
      TextView tvBidByAgentStatus = rootView.findViewById(R.id.tv_bid_by_agent_status);
      if (tvBidByAgentStatus == null) {
        break missingId;
      }

      missingId = "tvCheckOrder";
      TextView tvCheckOrder = rootView.findViewById(R.id.tv_check_order);
      if (tvCheckOrder == null) {
        break missingId;
      }

      missingId = "tvContinue";
      TextView tvContinue = rootView.findViewById(R.id.tv_continue);
      if (tvContinue == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvDesc2";
      TextView tvDesc2 = rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        break missingId;
      }

      missingId = "tvGoToSee";
      // The same typed-assignment rule applies to the custom widget types, here RectangleTextView:
      // the view found under the ID has to be that class or a subclass.
      RectangleTextView tvGoToSee = rootView.findViewById(R.id.tv_go_to_see);
      if (tvGoToSee == null) {
        break missingId;
      }

      missingId = "tvPay";
      TextView tvPay = rootView.findViewById(R.id.tv_pay);
      if (tvPay == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceCommission";
      TextView tvPriceCommission = rootView.findViewById(R.id.tv_price_commission);
      if (tvPriceCommission == null) {
        break missingId;
      }

      missingId = "tvPriceTip";
      TextView tvPriceTip = rootView.findViewById(R.id.tv_price_tip);
      if (tvPriceTip == null) {
        break missingId;
      }

      missingId = "tvPriceUnit";
      TextView tvPriceUnit = rootView.findViewById(R.id.tv_price_unit);
      if (tvPriceUnit == null) {
        break missingId;
      }

      missingId = "tvShare";
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvStatePass";
      TextView tvStatePass = rootView.findViewById(R.id.tv_state_pass);
      if (tvStatePass == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUserVerifiedInfo";
      TextView tvUserVerifiedInfo = rootView.findViewById(R.id.tv_user_verified_info);
      if (tvUserVerifiedInfo == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      missingId = "viewPriceDivider";
      View viewPriceDivider = rootView.findViewById(R.id.view_price_divider);
      if (viewPriceDivider == null) {
        break missingId;
      }

      missingId = "viewUserVerifiedInfoDivider";
      // Last lookup; getting past it means every constructor argument below is a non-null view.
      View viewUserVerifiedInfoDivider = rootView.findViewById(R.id.view_user_verified_info_divider);
      if (viewUserVerifiedInfoDivider == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root is another type; for
      // example, a FrameLayout root whose children all match would pass every lookup and fail only
      // here.
      return new YitAuctionItemMyAuctionProductItemBinding((LinearLayout) rootView,
          aucProductNumDivider, btnCancelBidByAgent, cdlAlongsideDesc, cdlAlongsideDesc2, clProduct,
          clRoot, groupBidByAgent, ivAuctionState, ivProduct, ivUserVerifiedInfo, ivVideo,
          llProductTitleDesc, llUserVerifiedInfo, rlBidByAgentTip, tvAuctionProduct,
          tvAuctionProductBarrier, tvAuctionProductNum, tvBidByAgentPrice, tvBidByAgentPriceTip,
          tvBidByAgentPriceUnit, tvBidByAgentStatus, tvCheckOrder, tvContinue, tvDesc, tvDesc2,
          tvGoToSee, tvPay, tvPrice, tvPriceCommission, tvPriceTip, tvPriceUnit, tvShare,
          tvStatePass, tvTitle, tvUserVerifiedInfo, vDivider, viewPriceDivider,
          viewUserVerifiedInfoDivider);
    }
    // Reached only through a break. The message joins the prefix with missingId, so a missing
    // tv_price gives "Missing required view with ID: tvPrice", which is the field-style name and
    // not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
