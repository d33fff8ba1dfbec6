/*
 * Holds the product card views of the landscape layout, looked up once when bind is called on a
 * view that is already inflated. Nothing is inflated here: the caller inflates or includes the
 * layout and passes its root, which getRoot hands back unchanged.
 */
package com.milania.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.milania.common.R;

/**
 * Views of yit_base_layout_art_product_landscape_view, found under the view it was inflated into.
 */
public final class YitBaseLayoutArtProductLandscapeViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivArtProduct;
    @NonNull
    public final TextView tvArtworkProductStatus;
    @NonNull
    public final TextView tvArtLotProTitle;
    @NonNull
    public final TextView tvArtLotProDesc;
    @NonNull
    public final TextView tvArtLotProDesc2;
    @NonNull
    public final FlexboxLayout flArtLotPro;
    @NonNull
    public final LinearLayout llArtProductLimit;
    @NonNull
    public final FrameLayout flArtProductLimitLabel;
    @NonNull
    public final ImageView ivArtProductLimitLabel;
    @NonNull
    public final TextView tvArtProductLimit;

    /**
     * Each id is searched under rootView with findViewById, which returns null for an id it can't
     * find, so rootView must contain all ten views. The fields are final, so pointing at another
     * view tree takes a new bind.
     */
    private YitBaseLayoutArtProductLandscapeViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivArtProduct = rootView.findViewById(R.id.iv_art_product);
        tvArtworkProductStatus = rootView.findViewById(R.id.tv_artwork_product_status);
        tvArtLotProTitle = rootView.findViewById(R.id.tv_art_lot_pro_title);
        tvArtLotProDesc = rootView.findViewById(R.id.tv_art_lot_pro_desc);
        tvArtLotProDesc2 = rootView.findViewById(R.id.tv_art_lot_pro_desc2);
        flArtLotPro = rootView.findViewById(R.id.fl_art_lot_pro);
        llArtProductLimit = rootView.findViewById(R.id.ll_art_product_limit);
        flArtProductLimitLabel = rootView.findViewById(R.id.fl_art_product_limit_label);
        ivArtProductLimitLabel = rootView.findViewById(R.id.iv_art_product_limit_label);
        tvArtProductLimit = rootView.findViewById(R.id.tv_art_product_limit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds a new binding on every call; two binds on the same view give two bindings to the same
     * views.
     */
    @NonNull
    public static YitBaseLayoutArtProductLandscapeViewBinding bind(@NonNull View rootView) {
        return new YitBaseLayoutArtProductLandscapeViewBinding(rootView);
    }
}
