/*
 * Wraps one category item with the state the tree list needs: checked, open, top-level, which
 * child is remembered as checked, and the node it hangs under. The constructor normalises the item
 * so that neither it nor its children list is null afterwards, and pushes banners down to
 * children. Everything else is plain fields set by the adapter.
 */
package com.dorsavex.modules.category.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;

import java.util.ArrayList;

public class CategoryTreeNode {
    private final Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item;
    private boolean checked;
    private boolean open;
    private boolean topLevel;
    /**
     * Index into item.children of the child to check when this node expands; starts at 0.
     */
    private int checkedChildIndex;
    private CategoryTreeNode parent;

    public CategoryTreeNode(Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item) {
        checkedChildIndex = 0;
        // A null item becomes an empty one and null children an empty list, so callers can use
        // children.size() and isEmpty() without null checks.
        if (item == null) {
            item = new Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item();
        }

        if (item.children == null) {
            item.children = new ArrayList<>();
        }
        // children without their own banners inherit the parent's
        for (Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item subItem : item.children) {
            if (subItem.bannerList == null || subItem.bannerList.isEmpty()) {
                // The child gets the parent's list object itself, and the item's children are
                // changed in place.
                subItem.bannerList = item.bannerList;
            }
        }

        this.item = item;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public int getCheckedChildIndex() {
        return checkedChildIndex;
    }

    public Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item getItem() {
        return item;
    }

    public CategoryTreeNode getParent() {
        return parent;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckedChildIndex(int checkedChildIndex) {
        this.checkedChildIndex = checkedChildIndex;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setParent(CategoryTreeNode categoryTreeNode) {
        parent = categoryTreeNode;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }
}
