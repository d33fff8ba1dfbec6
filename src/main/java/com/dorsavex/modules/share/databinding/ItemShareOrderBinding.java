/*
 * Declares the list-item binding for one ordered product: a product image, count, name and SKU
 * description, plus the bindable ShareOrderProductVM that the generated implementation reads when
 * it fills them.
 */
package com.dorsavex.modules.share.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorsavex.modules.share.model.ShareOrderProductVM;
import com.milania.common.widgets.ScaleSelectableRoundImageView;

public abstract class ItemShareOrderBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected ShareOrderProductVM data;
    @NonNull
    public final ScaleSelectableRoundImageView ivProduct;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSkuDesc;

    protected ItemShareOrderBinding(Object obj, View view, int i, ScaleSelectableRoundImageView scaleSelectableRoundImageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.ivProduct = scaleSelectableRoundImageView;
        // Constructor arguments are not in field order: the first TextView becomes tvSkuDesc, the
        // second tvCount and the third tvProductName, matching the slots the implementation
        // passes.
        this.tvSkuDesc = textView;
        this.tvCount = textView2;
        this.tvProductName = textView3;
    }

    @Nullable
    public ShareOrderProductVM getData() {
        return this.data;
    }

    public abstract void setData(@Nullable ShareOrderProductVM shareOrderProductVM);
}
