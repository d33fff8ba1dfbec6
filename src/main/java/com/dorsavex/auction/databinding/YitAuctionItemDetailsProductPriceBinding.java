/*
 * Holds the price prefix, price and evaluated price texts of the auction details price layout. Its
 * inflate inflates unattached, so the parent supplies LayoutParams. It adds the root to the parent
 * when asked and builds the binding over the layout's own root.
 */
package com.dorsavex.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.auction.R;

/**
 * Views of yit_auction_item_details_product_price.
 */
public final class YitAuctionItemDetailsProductPriceBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvPricePrefix;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvEvaluatePrice;

    private YitAuctionItemDetailsProductPriceBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup keeps the first view with that id under the root.
        tvPricePrefix = rootView.findViewById(R.id.tv_price_prefix);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvEvaluatePrice = rootView.findViewById(R.id.tv_evaluate_price);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionItemDetailsProductPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yit_auction_item_details_product_price, parent, false);
        // attachToParent true needs a non-null parent; false leaves attaching to the caller.
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionItemDetailsProductPriceBinding(root);
    }
}
