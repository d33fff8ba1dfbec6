/*
 * Inflates the portrait product card layout into a given parent and holds its eleven views. The
 * layout's views become the parent's children, so the binding's root is the parent itself and
 * every lookup searches the parent's whole tree.
 */
package com.milania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.milania.common.R;
import com.milania.common.widgets.RectangleTextView;

/**
 * Views of yit_base_layout_art_product_portrait_view, whose merge root puts them into the parent.
 */
public final class YitBaseLayoutArtProductPortraitViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivArtworkProduct;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvArtworkProductTitle;
    @NonNull
    public final TextView tvArtworkProductSubtitle1;
    @NonNull
    public final TextView tvArtworkProductSubtitle2;
    @NonNull
    public final FlexboxLayout flArtPrice;
    @NonNull
    public final LinearLayout llArtProductLimit;
    @NonNull
    public final FrameLayout flArtProductLimitLabel;
    @NonNull
    public final ImageView ivArtProductLimitLabel;
    @NonNull
    public final TextView tvArtProductLimit;
    @NonNull
    public final RectangleTextView rtvArtworkProductTag;

    /**
     * rootView here is the parent, so findViewById returns the first match anywhere under it.
     * Calling inflate twice on one parent therefore gives a second binding that points at the
     * first set of views.
     */
    private YitBaseLayoutArtProductPortraitViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivArtworkProduct = rootView.findViewById(R.id.iv_artwork_product);
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvArtworkProductTitle = rootView.findViewById(R.id.tv_artwork_product_title);
        tvArtworkProductSubtitle1 = rootView.findViewById(R.id.tv_artwork_product_subtitle1);
        tvArtworkProductSubtitle2 = rootView.findViewById(R.id.tv_artwork_product_subtitle2);
        flArtPrice = rootView.findViewById(R.id.fl_art_price);
        llArtProductLimit = rootView.findViewById(R.id.ll_art_product_limit);
        flArtProductLimitLabel = rootView.findViewById(R.id.fl_art_product_limit_label);
        ivArtProductLimitLabel = rootView.findViewById(R.id.iv_art_product_limit_label);
        tvArtProductLimit = rootView.findViewById(R.id.tv_art_product_limit);
        rtvArtworkProductTag = rootView.findViewById(R.id.rtv_artwork_product_tag);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent passed to inflate, not a view of this layout.
        return rootView;
    }

    @NonNull
    public static YitBaseLayoutArtProductPortraitViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, which the merge root needs. It
        // returns parent, so the result is ignored and the binding is built on parent.
        inflater.inflate(R.layout.yit_base_layout_art_product_portrait_view, parent);
        return new YitBaseLayoutArtProductPortraitViewBinding(parent);
    }
}
