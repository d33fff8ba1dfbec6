/*
 * A SelectableItem that carries one value of any type T, stored without copying.
 */
package com.dorsavex.lib.modules.mine.model;

public class ValueItem<T> extends SelectableItem {
    private T item;

    public T getItem() {
        return this.item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
