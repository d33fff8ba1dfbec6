/*
 * Binds the views of the activity_recommend_manage layout to typed fields, so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout and passes it to
 * bind. bind looks up nine required views by id in a fixed order. If all are present, it builds
 * the binding around the root, which must be a RelativeLayout. A missing view stops the lookups at
 * that point and raises a NullPointerException that names the field.
 */
package com.dorsavex.lib.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.lib.modules.mine.R;
import com.milania.common.widgets.YitIconTextView;

public final class ActivityRecommendManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Switch swcToggleAllowRecommend;

  @NonNull
  public final TextView tvRecommendContent;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final YitIconTextView wgtBack;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityRecommendManageBinding(@NonNull RelativeLayout root, @NonNull TextView headTitle,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlHead,
      @NonNull Switch swcToggleAllowRecommend, @NonNull TextView tvRecommendContent,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull YitIconTextView wgtBack) {
    this.root = root;
    this.headTitle = headTitle;
    this.ivImage = ivImage;
    this.rlHead = rlHead;
    this.swcToggleAllowRecommend = swcToggleAllowRecommend;
    this.tvRecommendContent = tvRecommendContent;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.wgtBack = wgtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecommendManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. The returned
    // view is therefore the inflated layout itself rather than the parent, which the
    // RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_recommend_manage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendManageBinding bind(@NonNull View rootView) {
    // missingId is set to each field's name just before that field's lookup, so when a break fires
    // it names exactly the view that failed.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor; the block cannot end normally because its last statement is a return.
    missingId: {
      missingId = "headTitle";
      TextView headTitle = rootView.findViewById(R.id.head_title);
      if (headTitle == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      missingId = "swcToggleAllowRecommend";
      Switch swcToggleAllowRecommend = rootView.findViewById(R.id.swc_toggle_allow_recommend);
      if (swcToggleAllowRecommend == null) {
        break missingId;
      }

      missingId = "tvRecommendContent";
      TextView tvRecommendContent = rootView.findViewById(R.id.tv_recommend_content);
      if (tvRecommendContent == null) {
        break missingId;
      }

      missingId = "tvRecommendTitle";
      TextView tvRecommendTitle = rootView.findViewById(R.id.tv_recommend_title);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "wgtBack";
      YitIconTextView wgtBack = rootView.findViewById(R.id.wgt_back);
      if (wgtBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new ActivityRecommendManageBinding((RelativeLayout) rootView, headTitle, ivImage,
          rlHead, swcToggleAllowRecommend, tvRecommendContent, tvRecommendTitle, tvText, tvTitle,
          wgtBack);
    }
    // For example, if tv_text is absent, the message ends with tvText, and the lookups for tvTitle
    // and wgtBack never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
