/*
 * Abstract base for list entries that can be picked or removed. select marks the entry, deleteMode
 * flags that the list is in delete mode, and tag holds a free string. itemType starts at 2 until
 * setItem_type changes it; this class does not extend ItemViewType.
 */
package com.dorsavex.lib.modules.mine.model;

public abstract class SelectableItem {
    private boolean deleteMode;
    private boolean select;
    private int itemType = 2;
    private String tag;

    public boolean isDeleteMode() {
        return this.deleteMode;
    }

    public boolean isSelect() {
        return this.select;
    }

    public int getItem_type() {
        return this.itemType;
    }

    public String getTag() {
        return this.tag;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public void setItem_type(int itemType) {
        this.itemType = itemType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
