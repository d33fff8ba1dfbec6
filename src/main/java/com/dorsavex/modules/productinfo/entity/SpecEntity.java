/*
 * A bean for one option of the picker. Its fields are public and also have getters and setters
 * over the same fields.
 */
package com.dorsavex.modules.productinfo.entity;

import java.util.List;

/**
 * One option of the spec picker with its values; position is the option's index in the SKUs' value ids.
 */
public class SpecEntity {
    public String label;
    /**
     * Used to find the option's value id in each SKU, so it follows the SKUs' order rather than
     * the display order.
     */
    public int position;
    public List<SpecItemEntity> specs;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<SpecItemEntity> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecItemEntity> specs) {
        this.specs = specs;
    }
}
