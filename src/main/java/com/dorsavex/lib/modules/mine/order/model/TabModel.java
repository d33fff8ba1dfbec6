/*
 * Plain mutable holder for a tab's name and type; both stay null until their setters run.
 */
package com.dorsavex.lib.modules.mine.order.model;

/**
 * One tab of the order list: its title and the order status it lists ("" for all orders).
 */
public class TabModel {
    private String name;
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
