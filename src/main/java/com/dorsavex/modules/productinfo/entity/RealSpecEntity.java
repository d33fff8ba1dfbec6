/*
 * A spec option bean whose fields are public and also wrapped in getters and setters, so both
 * access styles reach the same values. Keeping realPos beside position lets code go back from
 * display order to the answer's order.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_Option_Value;

import java.util.List;

/**
 * One option of the product as the server orders it: realPos is its index in the answer, position its display order.
 */
public class RealSpecEntity {
    public int realPos;
    public String label;
    public int position;
    /**
     * Holds the API's option value type directly rather than picker items.
     */
    public List<Api_PRODUCT_Product_Option_Value> values;

    public int getRealPos() {
        return realPos;
    }

    public void setRealPos(int realPos) {
        this.realPos = realPos;
    }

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

    public List<Api_PRODUCT_Product_Option_Value> getValues() {
        return values;
    }

    public void setValues(List<Api_PRODUCT_Product_Option_Value> values) {
        this.values = values;
    }
}
