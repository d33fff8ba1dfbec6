// Stands in for SmartRefreshLayout's layout interface (com.scwang.smartrefresh.layout.api.RefreshLayout).
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh container that drives headers and footers.
 */
public interface RefreshLayout {
}
