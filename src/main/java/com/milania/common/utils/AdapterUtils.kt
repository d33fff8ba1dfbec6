/*
 * Sums item counts, counting each empty adapter as one item.
 */
package com.milania.common.utils

import com.alibaba.android.vlayout.DelegateAdapter

fun countItems(items: List<DelegateAdapter.Adapter<*>>): Int {
  return items.sumBy { if (it.itemCount == 0) 1 else it.itemCount }
}
