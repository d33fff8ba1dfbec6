// Stands in for vlayout's linear layout helper (com.alibaba.android.vlayout.layout.LinearLayoutHelper).
package com.alibaba.android.vlayout.layout;

/**
 * One item a row.
 */
public class LinearLayoutHelper extends BaseLayoutHelper {
}
