/*
 * Holds one result item with its index, data and display fields. Callers set position and loaded
 * themselves, and loaded starts false.
 */
package com.dorsavex.modules.search.model;

public class ResultEntry<T> {
    public int position;
    public int index;
    public T data;
    public boolean loaded = false;

    public boolean highlighted;

    public String title;
    public String subtitle;

    public ResultEntry(int index, T data) {
        this.index = index;
        this.data = data;
    }

    /**
     * Delegates to the two-argument constructor, then fills in the highlight flag and both texts.
     */
    public ResultEntry(int index, T data, boolean highlighted, String title, String subtitle) {
        this(index, data);
        this.highlighted = highlighted;
        this.title = title;
        this.subtitle = subtitle;
    }
}
