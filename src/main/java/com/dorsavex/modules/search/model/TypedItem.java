/*
 * Pairs a value of any type with an integer index, both held in public mutable fields.
 */
package com.dorsavex.modules.search.model;

public class TypedItem<T> {
    public int index;
    public T value;

    public TypedItem(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public TypedItem(int index, T value, String title, String subtitle, boolean hasMore) {
        this.index = index;
        this.value = value;
    }

}
