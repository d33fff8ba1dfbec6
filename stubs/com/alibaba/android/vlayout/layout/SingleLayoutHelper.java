// Stands in for vlayout's single-item layout helper (com.alibaba.android.vlayout.layout.SingleLayoutHelper).
package com.alibaba.android.vlayout.layout;

/**
 * Lays out an adapter that has exactly one item.
 */
public class SingleLayoutHelper extends BaseLayoutHelper {
}
