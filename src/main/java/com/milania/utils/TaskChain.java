/*
 * Runs a queued chain of functions one after another, passing each one's return value to the next,
 * starting from the value given to of. thenOnWorker and thenOnMain only enqueue; execute hands the
 * draining loop to ThreadUtils.execute, runs worker functions on that thread and posts main
 * functions to ThreadUtils.getMain(), blocking until each finishes. The first exception goes to
 * the error callback on the main handler and stops the chain.
 */
package com.milania.utils;

import androidx.annotation.WorkerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskChain {
    /**
     * Holds at most 500 steps; add on a full queue throws IllegalStateException.
     */
    private final BlockingQueue<Object> queue = new LinkedBlockingQueue<>(500);
    /**
     * The current result, replaced by each step's return value; generic types are not checked, so
     * a step given a value of the wrong type fails with ClassCastException and takes the error
     * path.
     */
    private Object value;

    private TaskChain(Object value) {
        this.value = value;
    }

    @WorkerThread
    private void drainQueue(ErrorCallback errorCallback) {
        while (!queue.isEmpty()) {
            Object o = queue.remove();
            if (o == null) {
                continue;
            }

            boolean breakSignal = false;

            if (o instanceof WorkerFunction) {
                breakSignal = runOnWorker((WorkerFunction) o, errorCallback);
            } else if (o instanceof MainFunction) {
                breakSignal = runOnMain((MainFunction) o, errorCallback);
            }

            if (breakSignal) {
                // Steps after a failed one stay in the queue unrun.
                break;
            }
        }
    }

    public static <T> TaskChain of(T value) {
        return new TaskChain(value);
    }

    public <T, D> TaskChain thenOnWorker(WorkerFunction<? super T, ? extends D> fun) {
        queue.add(fun);

        return this;
    }

    public <T, D> TaskChain thenOnMain(MainFunction<? super T, ? extends D> fun) {
        queue.add(fun);

        return this;
    }

    public void execute(ErrorCallback callback) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                drainQueue(callback);
            }
        });
    }

    @WorkerThread
    private boolean runOnMain(final MainFunction function, final ErrorCallback callback) {
        // The array and latch let the posted runnable hand its outcome back; the latch also makes
        // the main thread's write to value visible to the draining thread.
        final boolean breakSignal[] = new boolean[1];

        final CountDownLatch latch = new CountDownLatch(1);

         ThreadUtils.getMain().post(new Runnable() {
            @Override
            public void run() {
                try {
                    value = function.apply(value);

                    breakSignal[0] = false;
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }

                    breakSignal[0] = true;
                } finally {
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return breakSignal[0];
    }

    @WorkerThread
    private boolean runOnWorker(WorkerFunction function, final ErrorCallback callback) {

        try {
            value = function.apply(value);

            return false;
        } catch (final Exception e) {
            // The error callback is still delivered on the main handler, and draining waits for it
            // before stopping.
            final CountDownLatch latch = new CountDownLatch(1);

            ThreadUtils.getMain().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(e);
                    }

                    latch.countDown();
                }
            });

            try {
                latch.await();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            return true;
        }
    }

    public interface WorkerFunction<T, D> {
        D apply(T t) throws Exception;
    }

    public interface MainFunction<T, D> {
        D apply(T t) throws Exception;
    }

    public interface ErrorCallback {
        void onError(Exception e);
    }
}
