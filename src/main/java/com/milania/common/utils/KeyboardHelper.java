/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view height.
 * listenKeyboardHidden treats a gap above a quarter of the root height as an open keyboard and
 * fires onHidden on each open-to-closed change. observeKeyboard works out whether the navigation
 * bar is shown, then reports visibility changes and height changes while visible.
 * listenKeyboardHidden returns its listener so the caller can remove it.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHelper {
    /**
     * Static, so every listener made by listenKeyboardHidden shares one open/closed flag.
     */
    private static boolean keyboardShown;

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean isVisible, int keyboardHeight);
    }

    public interface KeyboardHiddenListener {
        void onHidden();
    }

    /**
     * Instance state for observeKeyboard; use one KeyboardHelper per observed activity.
     */
    private int keyboardHeight = 0;
    private boolean heightChanged = false;
    private boolean lastVisible = false;
    private int navBarHeight = 0;
    private boolean navBarHidden = false;

    public static ViewTreeObserver.OnGlobalLayoutListener listenKeyboardHidden(View rootView, KeyboardHiddenListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
            // For example, a root height of 2400 and a visible frame of 1500 give a gap of 900,
            // above 600, so the keyboard counts as shown.
            if (heightDiff > rootView.getRootView().getHeight() / 4) {
                keyboardShown = true;
            } else {
                if (keyboardShown) {
                    listener.onHidden();
                }
                keyboardShown = false;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return globalLayoutListener;
    }

    public void observeKeyboard(Activity activity, KeyboardVisibilityListener listener) {
        if (activity == null || activity.getWindow() == null || listener == null) {
            return;
        }
        // Read once from the platform dimension; this is the configured bar size, whether or not
        // the bar is showing now.
        navBarHeight = getNavigationBarHeight(activity);
        View root = activity.getWindow().getDecorView();
        root.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // A gap that is neither 0 nor the bar height, such as with an open keyboard,
                    // leaves navBarHidden as it was.
                    int rootHeight = root.getHeight();
                    Rect rect = new Rect();
                    root.getWindowVisibleDisplayFrame(rect);
                    int realRootHeight = rect.bottom;

                    // 确定实际是否隐藏导航栏
                    if (rootHeight - realRootHeight == navBarHeight) {
                        // 隐藏
                        navBarHidden = true;
                    } else if (rootHeight - realRootHeight == 0) {
                        // 展示中
                        navBarHidden = false;
                    }

                    // 判断键盘隐藏时，需要把导航栏高度过滤掉
                    rootHeight -= navBarHidden ? navBarHeight : 0;
                    // 根据最新的高度判断键盘
                    int keyHeight = 0;
                    // For example, rootHeight 2400 with the bar hidden and 120 high becomes 2280;
                    // with rect.bottom at 1400 the keyboard height is 880.
                    boolean isVisible = false;
                    if (rootHeight > rect.bottom) {
                        // 键盘展示中
                        isVisible = true;
                        keyHeight = rootHeight - rect.bottom;
                        // keyboardHeight is not reset on hide, so reopening at the same height
                        // counts as unchanged; the visibility change still triggers the callback.
                        if (keyboardHeight != keyHeight) {
                            heightChanged = true;
                            keyboardHeight = keyHeight;
                        } else {
                            heightChanged = false;
                        }
                    } else {
                        // 键盘已被隐藏
                        isVisible = false;
                    }
                    // A hidden keyboard is always reported with keyHeight 0.
                    if (lastVisible != isVisible
                            || (
                            /**
                             * 虽然visible 没有变化，但是键盘高度变化了
                             */
                            isVisible && heightChanged)) {
                        lastVisible = isVisible;
                        listener.onVisibilityChanged(isVisible, keyHeight);
                    }
                });
    }

    private static int getNavigationBarHeight(Context ctx) {
        if (ctx == null) return 0;
        Resources resources = ctx.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
    }
}
