/*
 * A data-binding view model for one sku. The product is fixed at construction; numberStr and
 * select are mutable, and each setter notifies only its own bindable id, so only the views bound
 * to that field refresh.
 */
package com.dorsavex.modules.share.model;

import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductSkuInfo;
import com.dorsavex.modules.share.ShareConstants;

/**
 * One product of an order on the share-order screen: the sku, whether it is picked and the
 * number shown on its count badge. The bindable ids are those ItemShareOrderBindingImpl listens
 * to (ShareConstants.STATE_SECOND for numberStr, STATE_THIRD for select).
 */
public class ShareOrderProductVM extends BaseObservable {
    private final Api_PRODUCT_ProductSkuInfo product;
    private String numberStr;
    private boolean select;

    public ShareOrderProductVM(Api_PRODUCT_ProductSkuInfo product) {
        this.product = product;
    }

    public Api_PRODUCT_ProductSkuInfo getProduct() {
        return product;
    }

    @Bindable
    public String getNumberStr() {
        return numberStr;
    }

    /**
     * Notifies even when the value is unchanged, so bound views redraw on every call.
     */
    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
        notifyPropertyChanged(ShareConstants.STATE_SECOND);
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyPropertyChanged(ShareConstants.STATE_THIRD);
    }

    /**
     * The sku line under the product name: the spu's second title, or nothing.
     */
    public String getSkuOption(TextView view) {
        // A null at any level (product, spu or secondTitle) yields an empty string, so bound text
        // never shows null.
        return product == null || product.spu == null || product.spu.secondTitle == null ? "" : product.spu.secondTitle;
    }
}
