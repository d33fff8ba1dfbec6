/*
 * Chooses a detector by SDK level and attaches the listener before returning it.
 */
package com.dorsavex.module.picker.widget.photoview.gesture;

import android.content.Context;
import android.os.Build;

public class GestureDetectorFactory {
    public static GestureDetector2 create(Context content, OnGestureListener listener) {
        GestureDetector2 detector;
        // SDK below 5 gets SingleTouchGestureDetector, 5 through 7 gets MultiTouchGestureDetector,
        // and 8 or higher gets FroyoGestureDetector, so SDK 7 takes the multi-touch branch.
        int version = Build.VERSION.SDK_INT;
        if (version < 5){
            detector = new SingleTouchGestureDetector(content);
        }else if (version < 8){
            detector = new MultiTouchGestureDetector(content);
        }else {
            detector = new FroyoGestureDetector(content);
        }
        detector.setOnGestureListener(listener);
        return detector;
    }
}
