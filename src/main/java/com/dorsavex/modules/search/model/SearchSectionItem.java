/*
 * One section option with a value, a label, a count and a checked flag.
 */
package com.dorsavex.modules.search.model;

public class SearchSectionItem {
    public String value;
    public String label;
    public int count;
    public boolean checked;
    public String extra;
}
