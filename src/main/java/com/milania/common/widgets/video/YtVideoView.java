package com.milania.common.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's video player view. The product detail screen keeps its players by banner position
 * (ProductDetailsVM); nothing in the build plays through it yet.
 */
public class YtVideoView extends FrameLayout {

    public YtVideoView(Context context) {
        this(context, null);
    }

    public YtVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
