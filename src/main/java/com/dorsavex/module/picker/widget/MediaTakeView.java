/*
 * Draws a round take button and turns its taps into start, progress, stop and pause calls on one
 * listener. The click listener toggles between start and stop using the shared running flag. With
 * a limit set, start posts the tick runnable on the view's own message queue, and the tick counts
 * seconds and re-posts itself until the limit is reached. A stop or a detach cancels the tick
 * through reset. setMaxSeconds and setProgressListener should be called before the first tap,
 * because start reads both.
 */
package com.dorsavex.module.picker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round take button of the camera page. With no time limit a tap takes one shot (start, then
 * stop); with one, a tap starts recording, each second is reported, and a second tap or the limit
 * stops it.
 */
public class MediaTakeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1, or any negative value, means no limit: start then calls stop at once, so a tap is one
     * shot.
     */
    private int maxSeconds = -1;
    private int seconds;
    private boolean running;
    private ProgressListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With maxSeconds 3, the ticks report 1, 2 and 3 a second apart, and the third one
            // stops the take.
            seconds++;
            if (listener != null) {
                listener.onProgress(seconds);
            }
            if (seconds >= maxSeconds) {
                stop();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public MediaTakeView(Context context) {
        this(context, null);
    }

    public MediaTakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (running) {
                stop();
            } else {
                start();
            }
        });
    }

    public interface ProgressListener {
        void onStart();

        void onStop();

        void onProgress(int progress);

        void onPause();
    }

    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    private void start() {
        running = true;
        seconds = 0;
        invalidate();
        if (listener != null) {
            listener.onStart();
        }
        // A limit of 0 still posts the tick, so recording stops after one second with progress 1.
        if (maxSeconds < 0) {
            stop();
        } else {
            postDelayed(tick, 1000);
        }
    }

    private void stop() {
        // Read before reset clears it, so onStop goes out once and a stop while idle stays silent.
        boolean wasRunning = running;
        reset();
        if (wasRunning && listener != null) {
            listener.onStop();
        }
    }

    /** Back to the idle button, without telling the listener. */
    public void reset() {
        removeCallbacks(tick);
        running = false;
        seconds = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach during a take cancels the tick and reports onPause instead of onStop.
        if (running) {
            reset();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 100 by 80 view gives an outer radius of 40 and an inner one of 28, and the inner
        // circle is red while running.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(running ? Color.RED : Color.LTGRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.7f, paint);
    }
}
