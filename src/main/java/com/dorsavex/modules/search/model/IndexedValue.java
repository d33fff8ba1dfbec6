/*
 * Pairs a value with its integer index and a mutable checked flag that starts false; the
 * constructor sets only the index and value.
 */
package com.dorsavex.modules.search.model;

public class IndexedValue<T> {
    public int index;
    public T value;
    public boolean checked = false;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
