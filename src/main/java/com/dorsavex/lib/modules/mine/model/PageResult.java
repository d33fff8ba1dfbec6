/*
 * Holds one page of row models together with a total count. The list is stored as given, with no
 * check that total matches its size.
 */
package com.dorsavex.lib.modules.mine.model;

import java.util.List;

import com.milania.common.adapter.item.ItemViewType;

public class PageResult<T extends ItemViewType> {
    private List<T> itemData;
    private int total;

    public List<T> getItemData() {
        return this.itemData;
    }

    public int getTotal() {
        return this.total;
    }

    public void setItemData(List<T> itemData) {
        this.itemData = itemData;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
