/*
 * Changes a ViewPager2's page-scroll duration. It replaces the inner RecyclerView's LayoutManager
 * with a ScrollDurationManger built around the original one. Reflection then points each internal
 * holder of the old manager at the replacement. A missing or inaccessible field stops the
 * remaining steps, and the exception is only printed, so steps already done stay in place.
 */
package com.milania.common.widgets.Infinite.provider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ViewPagerScrollHelper {

    public static void setScrollDuration(ViewPager2 vp2, int duration) {
        try {
            // Assumes ViewPager2's first child is its RecyclerView. The cast is unchecked, and
            // ClassCastException is not among the caught types.
            RecyclerView recyclerView = (RecyclerView) vp2.getChildAt(0);
            // Overscroll is turned off before the null check, so it applies even when no layout
            // manager exists and nothing else changes.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            ScrollDurationManger scrollDurationManager = new ScrollDurationManger(vp2, duration, layoutManager);
            // Installing the new manager makes RecyclerView detach the old one and clear its
            // RecyclerView reference. The reflective set below restores that link, so the wrapped
            // manager can still act on the view.
            recyclerView.setLayoutManager(scrollDurationManager);

            // replace layout manager
            Field mRecyclerViewField = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");// 旧 LayoutManager 重新关联 RecyclerView
            mRecyclerViewField.setAccessible(true);
            mRecyclerViewField.set(layoutManager, recyclerView);

            // ViewPager2 keeps its own reference to the layout manager. Without this step it would
            // go on querying the detached one.
            Field mLayoutField = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutField.setAccessible(true);
            mLayoutField.set(vp2, scrollDurationManager);

            // The page-transformer adapter and the scroll-event adapter each hold their own layout
            // manager. Both are retargeted so page offsets and scroll state come from the new
            // manager. A null adapter is skipped.
            Field mPageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = mPageTransformerAdapterField.get(vp2);
            if (mPageTransformerAdapter != null) {
                Class<?> aClass = mPageTransformerAdapter.getClass();
                Field mLayoutManager = aClass.getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mPageTransformerAdapter, scrollDurationManager);
            }

            Field mScrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = mScrollEventAdapterField.get(vp2);
            if (mScrollEventAdapter != null) {
                Class<?> aClass = mScrollEventAdapter.getClass();
                Field mLayoutManager = aClass.getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mScrollEventAdapter, scrollDurationManager);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
