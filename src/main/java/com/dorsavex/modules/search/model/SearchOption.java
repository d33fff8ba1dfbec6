/*
 * Plain option record of a code, texts, an icon URL and a link, plus a selected flag that defaults
 * to false.
 */
package com.dorsavex.modules.search.model;

public class SearchOption {
    public String code;
    public String description;
    public String iconUrl;
    public String title;
    public String link;
    public String subtitle;
    public boolean selected;
}
