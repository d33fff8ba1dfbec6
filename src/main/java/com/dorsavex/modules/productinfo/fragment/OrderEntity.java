/*
 * Holds the SKU id, quantity and customize value of one combo line. Each field is written only
 * through its setter and is 0 until that setter runs.
 */
package com.dorsavex.modules.productinfo.fragment;

/**
 * One SKU of a combo checkout, as the checkout page reads it from its comboSkuInfoList parameter.
 */
public class OrderEntity {
    private int skuId;
    private int qty;
    private int customize;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setCustomize(int customize) {
        this.customize = customize;
    }
}
