/*
 * Supplies the span count that LoadMoreSpanSizeLookup gives the load-more position.
 */
package com.milania.utils.paginate.recycler;

/**
 * 期待span尺寸
 */
public interface SpanSize {
    int getSpanSize();
}
