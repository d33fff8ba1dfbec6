/*
 * Returns the child NestedChildRecyclerView currently in use, or null when there is none.
 */
package com.milania.common.widgets.nestedrecyclerview

interface NestedChildProvider {
    fun getCurrentChildRecyclerView(): NestedChildRecyclerView?
}
