/*
 * Repeats a callback at a fixed millisecond period, after an optional first delay, by handing one
 * TimerTask to ThreadUtils.scheduleTask. start creates and schedules a task only when none exists,
 * so repeated calls do not stack. cancel stops both the scheduled future and the task and clears
 * them, which lets a later start schedule afresh.
 */
package com.dorsavex.lib.modules.login.support;

import com.milania.utils.ThreadUtils;

import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SmsCountDownTimer {

    private TimerTask timerTask;
    private ScheduledFuture<?> future;
    private OnTimerListener listener;
    private int periodMillis = 0;
    private int elapsedMillis = 0;
    private int delayMillis = 0;


    public SmsCountDownTimer(int period) {
        this(0, period);
    }

    public SmsCountDownTimer(int delay, int period) {
        delayMillis = delay;
        this.periodMillis = period;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void start() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // elapsedMillis adds one period per tick and cancel does not reset it. With a
                    // positive period the first tick already passes the check, for example period
                    // 1000 gives elapsed 1000 >= 1000.
                    elapsedMillis += periodMillis;
                    if (listener != null && elapsedMillis >= periodMillis)
                        listener.run();
                }
            };
            future = ThreadUtils.scheduleTask(timerTask, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
        }
    }

    public interface OnTimerListener {
        void run();
    }
}
