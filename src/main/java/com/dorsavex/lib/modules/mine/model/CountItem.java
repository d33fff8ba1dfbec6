/*
 * Holds a single count for a row, starting at 0. The protected constructor fixes view type 0, so
 * only subclasses or same-package code create instances.
 */
package com.dorsavex.lib.modules.mine.model;

import com.milania.common.adapter.item.ItemViewType;

public class CountItem extends ItemViewType {
    private int count;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    protected CountItem() {
        super(0);
    }
}
