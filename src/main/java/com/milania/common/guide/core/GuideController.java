/*
 * Drives a sequence of guide pages over an activity's window. show checks the once-per-label
 * record and puts page 0 on the decor view. Each page's tap handler then either replaces it with
 * the next page through showPage or calls dismiss, which removes it and records the label.
 * currentLayout is the shared state: it is non-null exactly while a page is attached, and every
 * step checks it, so repeated calls do nothing.
 */
package com.milania.common.guide.core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.milania.common.guide.listener.GuideControllerListener;
import com.milania.common.guide.listener.GuideLayoutListener;
import com.milania.common.guide.listener.PageChangeListener;
import com.milania.common.guide.model.GuidePageData;
import com.milania.common.guide.prefs.OnceShow;
import com.milania.common.guide.view.GuideLayout;
import com.milania.common.guide.view.GuideLayoutFactory;

import java.util.List;

/**
 * Shows guide pages one after another over an activity, at most once per label: a tap moves to
 * the next page, a tap on the last one dismisses the guide and marks the label as shown.
 */
public class GuideController {
    private final Activity activity;
    private final String label;
    private final List<GuidePageData> pages;
    private final GuideLayoutFactory layoutFactory = new GuideLayoutFactory();

    private GuideControllerListener controllerListener;
    private GuideLayoutListener layoutListener;
    private PageChangeListener pageChangeListener;

    private GuideLayout currentLayout;
    private int position;

    public GuideController(@NonNull Activity activity, @NonNull String label, @NonNull List<GuidePageData> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public void setControllerListener(GuideControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    public void setLayoutListener(GuideLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Shows the first page unless this label was shown before or there are no pages; returns
     * whether the guide is showing.
     */
    public boolean show() {
        if (currentLayout != null) {
            // A second show while a page is up neither restarts the guide nor calls onShow again.
            return true;
        }
        // The label is recorded only in dismiss, so a guide that is left without a tap on the last
        // page shows again next time.
        if (pages.isEmpty() || OnceShow.isOnceShown(label)) {
            return false;
        }
        showPage(0);
        if (controllerListener != null) {
            controllerListener.onShow(this);
        }
        return true;
    }

    /**
     * Removes the guide and marks the label as shown.
     */
    public void dismiss() {
        // With nothing showing, the label isn't recorded and onDismiss isn't called.
        if (currentLayout == null) {
            return;
        }
        removeCurrent();
        OnceShow.setOnceShow(label);
        if (controllerListener != null) {
            controllerListener.onDismiss(this);
        }
    }

    private void showPage(int index) {
        removeCurrent();
        position = index;
        GuideLayout layout = layoutFactory.createLayout(activity, pages.get(index));
        layout.setOnClickListener(v -> {
            // position is read at tap time. With 3 pages, taps on pages 0 and 1 advance; on page 2
            // the check 3 < 3 fails and the guide is dismissed.
            if (position + 1 < pages.size()) {
                showPage(position + 1);
            } else {
                dismiss();
            }
        });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = layout;
        // Page 0 is not reported here; onShow marks the start.
        if (index > 0 && pageChangeListener != null) {
            pageChangeListener.onPageChanged(index);
        }
        if (layoutListener != null) {
            layout.post(() -> {
                // The post runs later, and by then a tap may have replaced or removed this layout;
                // a stale layout is not reported.
                if (currentLayout == layout) {
                    layoutListener.onLayoutReady(layout);
                }
            });
        }
    }

    private void removeCurrent() {
        if (currentLayout != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
            currentLayout = null;
        }
    }
}
