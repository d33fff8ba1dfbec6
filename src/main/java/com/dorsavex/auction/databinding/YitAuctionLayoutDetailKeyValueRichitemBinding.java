/*
 * Binds one key and value row of the auction detail: two text views, one for the attribute key and
 * one for its value. This binding has no bind method, so the only way in is inflate, which
 * inflates the row and hands it straight to the private constructor. The root is kept as a plain
 * View, so any root type is accepted.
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
 * Views of yit_auction_layout_detail_key_value_richitem.
 */
public final class YitAuctionLayoutDetailKeyValueRichitemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvAttributeKey;
    @NonNull
    public final TextView tvAttributeValue;

    /**
     * Both text views are looked up once by id under the row's root.
     */
    private YitAuctionLayoutDetailKeyValueRichitemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvAttributeKey = rootView.findViewById(R.id.tv_attribute_key);
        tvAttributeValue = rootView.findViewById(R.id.tv_attribute_value);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitAuctionLayoutDetailKeyValueRichitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it, so the parent only gives layout params. It
        // is added to the parent afterwards when attachToParent is true, and the row itself
        // becomes the root.
        View root = inflater.inflate(R.layout.yit_auction_layout_detail_key_value_richitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new YitAuctionLayoutDetailKeyValueRichitemBinding(root);
    }
}
