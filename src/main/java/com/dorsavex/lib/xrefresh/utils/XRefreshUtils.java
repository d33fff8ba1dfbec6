/*
 * Static helpers for the refresh library: dp-to-pixel rounding, screen size, detaching a view,
 * forcing full span in staggered grids, finding the first completely visible RecyclerView position
 * and deriving a capped scroll duration. The methods keep no state; hasAdapterItems builds on
 * getFirstVisiblePosition, which uses findMinPosition for staggered layouts.
 */
package com.dorsavex.lib.xrefresh.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorsavex.lib.xrefresh.recyclerview.BaseRecyclerAdapter;

public class XRefreshUtils {

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static boolean hasAdapterItems(RecyclerView recyclerView) {
        // Requires both a BaseRecyclerAdapter and a first completely visible position above 0, so
        // for a linear layout a result of 0 or NO_POSITION (-1) gives false.
        return recyclerView.getAdapter() instanceof BaseRecyclerAdapter && getFirstVisiblePosition(recyclerView) > 0;
    }

    public static void setFullSpan(StaggeredGridLayoutManager.LayoutParams lp) {
        // A null params object is ignored, and setFullSpan is only called when the flag is not
        // already set.
        boolean needChange = lp != null && !lp.isFullSpan();
        if (needChange) lp.setFullSpan(true);
    }

    /**
     * Get the screen size.
     */
    public static Point getScreenSize(Context context) {
        // Width and height come from the default display of the WindowManager system service, in
        // pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return new Point(display.getWidth(), display.getHeight());
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        // The parent is cast to ViewGroup; a view with no parent is left as it is.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }


    /**
     * 获取第一个可见的Position
     *
     * @return position
     */
    public static int getFirstVisiblePosition(RecyclerView recyclerView) {
        int position;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Uses the first completely visible item, so a partly shown top item does not count.
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span; each receives that span's first completely visible position, or
            // NO_POSITION.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
            position = findMinPosition(lastPositions);
        } else {
            // Any other LayoutManager, including null when none is set, fails the instanceof
            // checks and ends in a RuntimeException.
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
        return position;
    }

    private static int findMinPosition(int[] lastPositions) {
        // Spans reporting NO_POSITION are skipped; if all do, or the array is empty,
        // Integer.MAX_VALUE is returned. Example: {4, -1, 2} gives 2.
        int min = Integer.MAX_VALUE;
        for (int value : lastPositions) {
            if (value != RecyclerView.NO_POSITION && value < min)
                min = value;
        }
        return min;
    }

    /**
     * 获取滚动的时长
     *
     * @param dy         X、Y移动的距离
     * @param durationMs 基准时长
     */
    public static int getScrollDuration(int dy, int durationMs) {
        final int absDelta = Math.abs(dy);
        // Duration grows linearly with distance relative to durationMs: dy=300 with durationMs=600
        // gives (0.5 + 1) * 200 = 300 ms.
        int duration = (int) (((float) absDelta / (float) durationMs + 1) * 200);
        // Zero distance means no animation, overriding the 200 ms floor the formula would
        // otherwise give.
        if (dy == 0) duration = 0;
        // Capped at 500 ms: dy=-3000 with durationMs=600 gives (5 + 1) * 200 = 1200, clamped to
        // 500.
        duration = Math.min(duration, 500);
        return duration;
    }
}
