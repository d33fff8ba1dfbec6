/*
 * Reads the pointer index out of a multi-touch action code.
 */
package com.dorsavex.module.picker.widget.photoview;

import android.view.MotionEvent;

public class MotionEventCompat {

    /**
     * The index of the pointer that a pointer-down or pointer-up action names.
     */
    public static int getPointerIndex(int action) {
        // For ACTION_POINTER_DOWN on pointer 1 the action is 0x0105; masking with 0xff00 and
        // shifting by 8 gives 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
