/*
 * Mutable set of pager settings that the attribute parser writes and other code reads through
 * getters. Fields start at ViewPager2's horizontal orientation and default offscreen page limit.
 * Auto play, looping and the parent-intercept flag start off, and interval and scroll duration
 * start at 0, until setters overwrite them.
 */
package com.milania.common.widgets.Infinite.config;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 无限选项
 */
public class InfiniteOptions {
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    private int offScreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean disallowParentInterceptDownEvent;
    /**
     * Starts false even though the parser's XML fallback is true. False remains only when no
     * attributes were loaded.
     */
    private boolean canLoop;
    private boolean autoPlay = false;
    /**
     * Receives 3000 from the parser when the XML omits it. It stays 0 only if attribute parsing
     * was skipped.
     */
    private int interval;
    private int scrollDuration;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public boolean isDisallowParentInterceptDownEvent() {
        return disallowParentInterceptDownEvent;
    }

    public int getInterval() {
        return interval;
    }

    public int getOffScreenPageLimit() {
        return offScreenPageLimit;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setDisallowParentInterceptDownEvent(boolean disallowParentInterceptDownEvent) {
        this.disallowParentInterceptDownEvent = disallowParentInterceptDownEvent;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOffScreenPageLimit(int offScreenPageLimit) {
        this.offScreenPageLimit = offScreenPageLimit;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setUserInputEnabled(boolean enabled) {
    }
}
