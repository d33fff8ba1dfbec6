/*
 * Row holder for products that are neither lots nor artworks; bind only wires a tap on the whole
 * row to the callback's onItemClick.
 */
package com.dorsavex.modules.category.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product;

/**
 * The row of a product that is neither an auction lot nor an artwork. The category answer gives
 * such a product no fields to show, so the row only reports its taps.
 */
public class CategoryProductItemViewHolder extends ViewHolder {

    public CategoryProductItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Api_NodeSEARCH_SearchFCategoryV4Product product, int position, final ClickCallback callback) {
        // Each bind replaces the previous listener, so a recycled row calls the callback from its
        // latest bind.
        itemView.setOnClickListener(v -> callback.onItemClick());
    }

    public interface ClickCallback {
        void onItemClick();

        void onMoreClick();
    }
}
