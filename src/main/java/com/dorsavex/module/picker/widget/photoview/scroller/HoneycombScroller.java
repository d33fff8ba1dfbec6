/*
 * An OverScroller-backed scroller for API 14 and up; computeScrollOffset delegates to the
 * inherited OverScroller.
 */
package com.dorsavex.module.picker.widget.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class HoneycombScroller extends OverScrollerWrapper {

    HoneycombScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
