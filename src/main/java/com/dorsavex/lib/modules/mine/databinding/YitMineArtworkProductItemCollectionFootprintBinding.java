/*
 * Holds the views of a layout whose root is a FrameLayout. inflate builds the layout and passes it
 * to bind, and bind wraps a root that is already inflated.
 */
package com.dorsavex.lib.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.lib.modules.mine.R;
import com.milania.common.modules.artwork.ArtProductPortraitView;

/**
 * View binding for the yit_mine_artwork_product_item_collection_footprint layout: the artwork card
 * of the collection and footprint lists.
 */
public final class YitMineArtworkProductItemCollectionFootprintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ArtProductPortraitView artworkView;

  private YitMineArtworkProductItemCollectionFootprintBinding(@NonNull FrameLayout root) {
    this.root = root;
    // The view found under artwork_view must be an ArtProductPortraitView, or this assignment
    // throws ClassCastException.
    this.artworkView = root.findViewById(R.id.artwork_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YitMineArtworkProductItemCollectionFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and, when asked, added with addView, so the returned root
    // is always the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yit_mine_artwork_product_item_collection_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YitMineArtworkProductItemCollectionFootprintBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new YitMineArtworkProductItemCollectionFootprintBinding((FrameLayout) rootView);
  }
}
