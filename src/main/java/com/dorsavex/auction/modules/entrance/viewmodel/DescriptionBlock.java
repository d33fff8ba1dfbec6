/*
 * Holds a pair of start/end indices, top/bottom positions and a parsed jsoup HTML element.
 */
package com.dorsavex.auction.modules.entrance.viewmodel;

import org.jsoup.nodes.Element;

public class DescriptionBlock {
    public int start;
    public int end;

    public int top;
    public int bottom;

    public Element html;
}
