/*
 * A bean with plain getters and setters and no logic. It pairs one page of combo rows with the
 * offset that comes back with it, and both fields stay at 0 and null until set.
 */
package com.dorsavex.modules.productinfo.entity;

import java.util.List;

/**
 * A page of a product's combo list; offset is the cursor of the next page.
 */
public class ComboInfoEntity {
    private int offset;
    private List<ComboItemEntity> comboItemList;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<ComboItemEntity> getComboItemList() {
        return comboItemList;
    }

    public void setComboItemList(List<ComboItemEntity> comboItemList) {
        this.comboItemList = comboItemList;
    }
}
