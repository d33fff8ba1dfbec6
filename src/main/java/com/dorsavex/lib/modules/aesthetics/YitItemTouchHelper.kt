/*
 * Supplies ItemTouchHelper with movement flags and callbacks that depend entirely on a Builder.
 * The mode bits decide whether drag, swipe or both are allowed, fixed positions are excluded, and
 * long-press drag is off unless enabled. Moves and swipes are forwarded to the builder's Callback
 * as adapter positions. moveItem offers the matching list shift for a callback to use.
 */
package com.dorsavex.lib.modules.aesthetics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag-to-reorder and swipe-to-dismiss for a list, reported to its callback. Items at the
 * builder's fixed positions (such as an add cell) are neither moved nor taken as a drop target.
 */
class YitItemTouchHelper private constructor(val builder: Builder) : ItemTouchHelper.Callback() {

    interface Callback {
        fun onItemDismissed(position: Int): Boolean

        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    }

    /**
     * mode: 1 swipe only, 2 drag only, 3 both.
     */
    class Builder(val callback: Callback) {
        /**
         * Checked both for the dragged item and for each drop target; empty by default, so nothing
         * is fixed.
         */
        var fixedPositions = IntArray(0)
            private set
        var longPressDragEnabled = false
            private set
        /**
         * Read as bits: 1 enables swipe and 2 enables drag. Any other value is read the same way,
         * so 0 disables both.
         */
        var mode = 3
            private set

        fun setFixedPositions(positions: IntArray): Builder {
            fixedPositions = positions
            return this
        }

        fun clearFixedPositions(): Builder {
            fixedPositions = IntArray(0)
            return this
        }

        fun setLongPressDragEnabled(enabled: Boolean): Builder {
            longPressDragEnabled = enabled
            return this
        }

        fun setMode(mode: Int): Builder {
            this.mode = mode
            return this
        }

        fun build(): YitItemTouchHelper = YitItemTouchHelper(this)
    }

    /**
     * Compares adapter positions, not items, so a fixed position means whatever currently sits at
     * that index.
     */
    private fun isFixed(position: Int) = builder.fixedPositions.contains(position)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A fixed item gets no flags, so it can be neither dragged nor swiped.
        if (isFixed(viewHolder.bindingAdapterPosition)) return 0
        // Grids drag in four directions and lists only vertically; for example, mode 2 on a
        // GridLayoutManager gives all four drag flags and no swipe flags.
        val dragFlags = if (builder.mode and 2 == 0) 0
        else if (recyclerView.layoutManager is GridLayoutManager) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = if (builder.mode and 1 == 0) 0 else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean = builder.longPressDragEnabled

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a fixed target stops an item from being dropped onto, and so swapped past, a
        // cell such as the add cell.
        if (isFixed(target.bindingAdapterPosition)) return false
        // The callback's Boolean becomes onMove's result, which tells ItemTouchHelper whether the
        // move took place.
        return builder.callback.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        builder.callback.onItemDismissed(viewHolder.bindingAdapterPosition)
    }

    companion object {
        /**
         * Moves the item at fromPosition to toPosition, shifting those in between by one.
         */
        @JvmStatic
        fun <T> moveItem(list: MutableList<T>, fromPosition: Int, toPosition: Int) {
            // Adjacent swaps carry the item one step at a time. Moving 0 to 2 in [A,B,C,D] swaps
            // (0,1) then (1,2), giving [B,C,A,D]. Moving 3 to 1 swaps (3,2) then (2,1), giving
            // [A,D,B,C]. Equal positions run no swap.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) Collections.swap(list, i, i + 1)
            } else {
                for (i in fromPosition downTo toPosition + 1) Collections.swap(list, i, i - 1)
            }
        }
    }
}
