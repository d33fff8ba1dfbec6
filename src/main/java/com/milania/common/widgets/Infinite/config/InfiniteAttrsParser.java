/*
 * Reads the banner's styled XML attributes and copies them into the InfiniteOptions given at
 * construction, so that object is filled in place and nothing is returned. loadAttributes obtains
 * the TypedArray, passes it to applyAttributes, then recycles it, so the array is only read within
 * that window.
 */
package com.milania.common.widgets.Infinite.config;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.common.R;

/**
 * 读取无限轮播的自定义属性
 */
public class InfiniteAttrsParser {
    private final InfiniteOptions options;

    public InfiniteAttrsParser(InfiniteOptions options) {
        this.options = options;
    }

    /**
     * 获取属性
     */
    public void loadAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A null AttributeSet returns before any setter runs. The options then keep their own
        // field defaults (auto play and looping off, interval 0), not the XML fallbacks below.
        if (attrs == null) return;
        TypedArray yit_cms_v2_infinite_banner = context.obtainStyledAttributes(attrs, R.styleable.yit_cms_v2_infinite_banner);
        applyAttributes(yit_cms_v2_infinite_banner);
        yit_cms_v2_infinite_banner.recycle();
    }

    /**
     * 配置属性
     */
    private void applyAttributes(TypedArray typedArray) {
        // A fallback applies only when the XML omits that attribute: interval 3000, auto play and
        // looping on, scroll duration 0.
        int interval = typedArray.getInteger(R.styleable.yit_cms_v2_infinite_banner_infinite_interval, 3000);
        boolean autoPlay = typedArray.getBoolean(R.styleable.yit_cms_v2_infinite_banner_infinite_auto_play, true);
        boolean canLoop = typedArray.getBoolean(R.styleable.yit_cms_v2_infinite_banner_infinite_can_loop, true);
        int scrollDuration = typedArray.getInt(R.styleable.yit_cms_v2_infinite_banner_infinite_scroll_duration, 0);
        options.setInterval(interval);
        options.setAutoPlay(autoPlay);
        options.setCanLoop(canLoop);
        options.setScrollDuration(scrollDuration);
    }
}
