/*
 * Plain holder for a size, two text lines, and top, bottom and inner spacing values.
 */
package com.dorsavex.auction.modules.entrance.viewmodel;

public class InfoBlock {
    public int width;
    public int height;
    public String title;
    public String subtitle;
    public int marginTop;
    public int marginBottom;
    public int spacing;
}
