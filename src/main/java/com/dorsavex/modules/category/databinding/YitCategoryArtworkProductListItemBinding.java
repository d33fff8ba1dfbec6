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
 * Views of yit_category_artwork_product_list_item: the artwork card is the row itself.
 */
public final class YitCategoryArtworkProductListItemBinding implements ViewBinding {
    @NonNull
    public final ArtProductLandScapeView itemRoot;

    private YitCategoryArtworkProductListItemBinding(@NonNull ArtProductLandScapeView itemRoot) {
        this.itemRoot = itemRoot;
    }

    @NonNull
    @Override
    public ArtProductLandScapeView getRoot() {
        return itemRoot;
    }

    @NonNull
    public static YitCategoryArtworkProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yit_category_artwork_product_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YitCategoryArtworkProductListItemBinding bind(@NonNull View rootView) {
        return new YitCategoryArtworkProductListItemBinding((ArtProductLandScapeView) rootView);
    }
}
