// Stands in for the LiteAV player SDK's TXCloudVideoView (com.tencent.rtmp.ui, not served): the surface a player renders
// into. No video is decoded here, so it is a plain black frame.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Releases the surface: the view shows nothing after it. */
    public void onDestroy() {
        removeAllViews();
    }
}
