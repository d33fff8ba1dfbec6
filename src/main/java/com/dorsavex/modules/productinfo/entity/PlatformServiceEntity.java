/*
 * A read-only bean. The private fields have getters but no setters or constructor, so they can be
 * set only reflectively, and a plain new instance returns null from every getter.
 */
package com.dorsavex.modules.productinfo.entity;

/**
 * One platform service row of the older service sheet: its title, subtitle and the link a tap
 * opens (none when empty).
 */
public class PlatformServiceEntity {
    private String titleString;
    private String subTitleString;
    private String link;

    public String getTitleString() {
        return titleString;
    }

    public String getSubTitleString() {
        return subTitleString;
    }

    public String getLink() {
        return link;
    }
}
