/*
 * Inflates the exchange item layout and looks up its six views by id. It keeps them in typed
 * fields alongside the root view that getRoot returns. A missing id leaves its field null rather
 * than failing here.
 */
package com.dorsavex.modules.productinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsavex.modules.productinfo.R;

/**
 * The views of layout yit_productinfo_item_exchange, by their ids.
 */
public final class YitProductinfoItemExchangeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvExchangeRule;
    @NonNull
    public final TextView tvExchaneName;
    @NonNull
    public final TextView tvExchaneTime;
    @NonNull
    public final ImageView ivIconArrow;
    @NonNull
    public final View flIconArrow;
    @NonNull
    public final TextView tvExchangeDesc;

    /**
     * The lookups run once here, so later code reads the fields without searching again.
     */
    private YitProductinfoItemExchangeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvExchangeRule = rootView.findViewById(R.id.tv_exchange_rule);
        tvExchaneName = rootView.findViewById(R.id.tv_exchane_name);
        tvExchaneTime = rootView.findViewById(R.id.tv_exchane_time);
        ivIconArrow = rootView.findViewById(R.id.iv_icon_arrow);
        flIconArrow = rootView.findViewById(R.id.fl_icon_arrow);
        tvExchangeDesc = rootView.findViewById(R.id.tv_exchange_desc);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YitProductinfoItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns the parent, which would then become the
        // root. List items pass false.
        return new YitProductinfoItemExchangeBinding(inflater.inflate(R.layout.yit_productinfo_item_exchange, parent, attachToParent));
    }
}
