/*
 * Smoothly scrolls a RecyclerView to an adapter position, one animation frame per run: while the
 * target is off screen it scrolls a fixed step in a fixed direction, and once visible it scrolls
 * the target's top toward the offset. It reposts itself via postNext until the target's top is
 * unchanged between two runs, then calls the listener; if the target view cannot be found, it
 * stops without calling it.
 */
package com.milania.common.image;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * 使 RecyclerView 平滑滚动，可以指定步长与目标位置
 */
public class AutoScrollRunnable implements Runnable {

    public interface OnArrivedListener {
        void onArrived(View item);
    }


    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private int step, targetPosition, offset;
    /**
     * Target top seen on the previous run; it starts at 0, so a target already resting at top 0
     * counts as arrived on the first run that sees it.
     */
    private int lastTop; // 记录上次的位置
    private int direction = 1;
    private OnArrivedListener l; // 到达目标位置时回调

    public AutoScrollRunnable(RecyclerView recyclerView,
            VirtualLayoutManager layoutManager,
            int targetPosition,
            int offset,
            OnArrivedListener listener) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.targetPosition = targetPosition;
        this.offset = offset;
        this.l = listener;

        if (recyclerView != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // Moves up (-1) when the target is at or above the first visible item, down otherwise.
            direction = firstVisiblePosition >= targetPosition ? -1 : 1;
        }
        // 初始化时候，默认的移动距离
        if (recyclerView != null) {
            // Default step is half the list's measured height, so it is 0 if the list has not been
            // measured yet.
            step = recyclerView.getMeasuredHeight() / 2;
        }
    }

    /**
     * 在下一帧动画时再次执行
     */
    public void postNext() {
        if (recyclerView == null) {
            return;
        }

        ViewCompat.postOnAnimation(recyclerView, this);
    }

    public int getStep() {
        return step;
    }

    @Override
    public void run() {
        if (recyclerView == null) {
            return;
        }

        if (layoutManager.isSmoothScrolling()) {
            // 如果正在滚动，则等它滚动完毕之后在更新
            postNext();
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        boolean findTargetInScreen = targetPosition >= first && targetPosition <= last; // 是否找到在目标屏幕时候

        if (findTargetInScreen) {
            // 如果找到在屏幕显示后 recyclerview 是滑动的结束点
            View targetView = recyclerView.getLayoutManager().findViewByPosition(targetPosition); // 目标元素
            if (targetView != null) {
                int top = targetView.getTop(); // 目标元素顶部距离 recyclerview 顶部的距离
                // Example: top 300 with offset 100 scrolls by 200; the next run sees top 100,
                // records it and reposts; a run that sees 100 again reports arrival.
                int scollBy = top - offset;    // 本次需要滚动的距离
                recyclerView.smoothScrollBy(0, scollBy);
                if (lastTop == top) {
                    if (l != null) {
                        l.onArrived(targetView);
                    }
                } else {
                    lastTop = top;
                    postNext();
                }
            }
        } else {
            // 还没有滑到目标位置
            recyclerView.smoothScrollBy(0, step * direction); // 目标不在屏幕内，按步长移动
            postNext();
        }
    }

    /**
     * 设置移动的步长
     */
    public void setStep(int step) {
        this.step = step;
    }

    /**
     * 设置移动的目标位置
     */
    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
        if (recyclerView != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            direction = first < targetPosition ? 1 : -1;
        }
    }
}
