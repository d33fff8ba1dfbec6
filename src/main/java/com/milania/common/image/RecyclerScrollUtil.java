/*
 * Smoothly scrolls a RecyclerView to an adapter position, jumping first when the target is more
 * than 10 items away.
 */
package com.milania.common.image;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollUtil {

    public static void scrollToPositionSmoothly(RecyclerView recyclerView, final int position) {
        // start and end are not refreshed after the jump below.
        int start = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 已经在第一屏
        if (start == 0 && position == 0) {
            return;
        }

        int end = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int gap = position - start;
        // 移动的差值大于 10，先快速跳转
        if (Math.abs(gap) > 10) {
            if (position <= start) {
                recyclerView.scrollToPosition(position + 10);
            } else if (position > end) {
                recyclerView.scrollToPosition(position - 10);
            }
        }

        // 不能直接 scrollToPosition, 因为要求平滑移动到指定位置
        if (position <= start) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= end) {
            if (gap >= 0 && gap < recyclerView.getChildCount()) {
                // A visible target is the gap-th child; scrolling by its top brings it to the top
                // edge.
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(gap).getTop());
            }
        } else {
            // Past the end, the method reruns once scrolling goes idle so the now-visible branch
            // aligns the item to the top.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this);
                        scrollToPositionSmoothly(recyclerView, position);
                    }
                }
            });

            recyclerView.smoothScrollToPosition(position);
        }
    }
}
