/*
 * Binding for the artwork product row. inflate builds the view tree and hands it to bind, which
 * finds the required card view and fails at once if the layout lacks it.
 */
package com.dorsavex.modules.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.category.R;
import com.milania.common.modules.artwork.ArtProductLandScapeView;

/**
 * Views of yit_category_artwork_product_list_item: the row and the artwork card in it.
 */
public final class YitCategoryArtworkProductListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ArtProductLandScapeView itemRoot;

    private YitCategoryArtworkProductListItemBinding(@NonNull View rootView, @NonNull ArtProductLandScapeView itemRoot) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitCategoryArtworkProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. The root is then added by hand only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.yit_category_artwork_product_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YitCategoryArtworkProductListItemBinding bind(@NonNull View rootView) {
        // findViewById also checks rootView itself, so the card may be the root view or one of its
        // descendants.
        ArtProductLandScapeView itemRoot = rootView.findViewById(R.id.item_root);
        if (itemRoot == null) {
            // A layout without item_root fails here at bind time, with the field name in the
            // message, rather than later on first use.
            throw new NullPointerException("Missing required view with ID: itemRoot");
        }
        return new YitCategoryArtworkProductListItemBinding(rootView, itemRoot);
    }
}
