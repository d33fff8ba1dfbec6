/*
 * Finishes an activity after 300 seconds in which restart was not called. One scheduled
 * FinishListener task at a time is kept on a single-thread executor. restart cancels that task and
 * schedules a new one, and stop cancels it and shuts the executor down, after which restart must
 * not be called because the executor rejects new tasks.
 */
package com.dorsavex.lib.modules.qr.decoding;

import android.app.Activity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class InactivityTimer {

    /**
     * 5 * 60 gives 300 seconds, so the timeout is five minutes.
     */
    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    private final ScheduledExecutorService executor;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // The thread is a daemon, so a pending timeout never keeps the JVM alive on its own.
        executor = new ScheduledThreadPoolExecutor(1, new DaemonThreadFactory());
        inactivityFuture = null;
        restart();
    }

    private void cancelTimer() {
        if (inactivityFuture != null) {
            // cancel(true) also interrupts a finish task that is already running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void restart() {
        cancelTimer();
        // Every restart moves the deadline to 300 seconds from now; the task runs on the
        // executor's thread, not the caller's.
        inactivityFuture = executor.schedule(new FinishListener(activity),
                INACTIVITY_DELAY_SECONDS,
                TimeUnit.SECONDS);
    }

    public void stop() {
        cancelTimer();
        executor.shutdown();
    }

    /**
     * 创建守护线程，用于在INACTIVITY_DELAY_SECONDS以后finish activity。
     */
    private static final class DaemonThreadFactory implements ThreadFactory {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The thread id makes each name unique, for example DaemonThreadFactory#42 for the
            // thread with id 42.
            thread.setName("DaemonThreadFactory#" + thread.getId());
            thread.setDaemon(true);
            return thread;
        }
    }

}
