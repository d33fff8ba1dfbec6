/*
 * Runs the standard linear layout but catches the index error raised when the row set changed
 * mid-layout, and asks for a new layout pass instead.
 */
package com.dorsavex.modules.category;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that lays out again on the next pass, rather than crashing, when the
 * adapter's rows changed under a running layout (the tree list opens and closes groups while it
 * is laid out).
 */
public class FixLinearLayoutManager extends LinearLayoutManager {

    public FixLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // requestLayout schedules another full pass instead of rethrowing; exceptions of any
            // other type still propagate.
            requestLayout();
        }
    }
}
