/*
 * A mutable picker value. select and enable are the state that changes as a choice is made, while
 * id, label and parentLable describe the value. Every field is public and also has a getter and
 * setter over the same field, so either style sees the same state.
 */
package com.dorsavex.modules.productinfo.entity;

/**
 * One value of an option in the spec picker; enable is false when no on-sale SKU with stock has it.
 */
public class SpecItemEntity {
    public int id;
    public String label;
    public String parentLable;
    public int groupPos;
    public int position;
    /**
     * Both flags default to false, so a new item starts unchosen and disabled until set.
     */
    public boolean select;
    public String mainSkuThumb;
    public boolean enable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParentLable() {
        return parentLable;
    }

    public void setParentLable(String parentLable) {
        this.parentLable = parentLable;
    }

    public int getGroupPos() {
        return groupPos;
    }

    public void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMainSkuThumb() {
        return mainSkuThumb;
    }

    public void setMainSkuThumb(String mainSkuThumb) {
        this.mainSkuThumb = mainSkuThumb;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
