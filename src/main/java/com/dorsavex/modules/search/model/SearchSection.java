/*
 * Filter section with its options. visible starts false explicitly, and expanded starts false by
 * default.
 */
package com.dorsavex.modules.search.model;

import java.util.List;

public class SearchSection {
    public int id;
    public String name;
    public String type;
    public String hint;
    public List<SearchSectionItem> options;
    public boolean visible = false;
    public boolean expanded;
    public String summary;
}
