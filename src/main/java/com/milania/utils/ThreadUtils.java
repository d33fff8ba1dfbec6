/*
 * Provides shared thread pools and a main-thread Handler. execute() goes through SerialExecutor,
 * which keeps an unbounded backlog of its own and hands tasks to THREAD_POOL_EXECUTOR one at a
 * time, only while the pool's active count is below its core size and its queue holds at most 10
 * tasks. Each backlog task that finishes triggers the next dispatch. The submit, invoke and
 * shutdown methods go straight to the pool, yet the pool's afterExecute still drains the backlog
 * when a Future-wrapped task ends. scheduleNext also resizes the pool by backlog length, and
 * scheduleTask uses a separate scheduled pool.
 */
package com.milania.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程相关的类
 */

public class ThreadUtils {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Keeps the core size between 2 and 4: 8 CPUs give min(7, 4) = 4, and 2 CPUs give max(2, 1) =
     * 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs these are 32 and 64, applied once the backlog exceeds 100 or 1000 tasks.
     */
    private static final int MEDIUM_POOL_SIZE = CPU_COUNT * 4;
    private static final int LARGE_POOL_SIZE = CPU_COUNT * 8;

    private static final ExecutorService SERIAL_EXECUTOR = new SerialExecutor();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The queue holds 10 tasks and the maximum size is unbounded, so when the queue is full a
     * submission starts an extra thread instead of being rejected.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS, // 超时
            new LinkedBlockingDeque<Runnable>(10),
            newThreadFactory("YitThread")
    ) {
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // Tasks from submit, invokeAll and invokeAny arrive as Futures; when one ends, a
            // backlog task may start on the thread it frees.
            if (r instanceof Future) {
                ((SerialExecutor) SERIAL_EXECUTOR).scheduleNext(1);
            }
        }
    };
    static {
        // Lets even core threads exit after 30 idle seconds, so the pool can shrink to zero
        // threads.
        THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private static final ScheduledThreadPoolExecutor TIMER_EXECUTOR = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE, newThreadFactory("YitTimerThread"));

    /**
     * 执行异步任务
     */
    public static ExecutorService getExecutor() {
        // Callers of execute on this executor pass through the backlog, while submit and invoke
        // calls go directly to the pool.
        return SERIAL_EXECUTOR;
    }

    /**
     * 主线程Handle
     */
    @NonNull
    public static Handler getMain() {
        return mainHandler;
    }

    /**
     * 创建线程工厂
     * @param threadNamePrefix 线程名前缀
     */
    @NonNull
    public static ThreadFactory newThreadFactory(final String threadNamePrefix) {
        return new ThreadFactory() {
            // Each factory numbers its own threads from 1.
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            @Override
            public Thread newThread(@NonNull Runnable r) {
                // thread name examples: "YitThread #1", "YitThread #2"
                return new Thread(r, threadNamePrefix + " #" + threadNumber.getAndIncrement());
            }
        };
    }

    /**
     * 投递任务给主线程执行
     * @return 返回false表示 Looper 正在退出
     */
    public static boolean postToMain(@Nullable Runnable task) {
        return mainHandler.post(task);
    }

    public static void execute(@Nullable final Runnable task) {
        // Null tasks are ignored, and errors during queuing are printed instead of thrown.
        if (task == null) return;
        try {
            SERIAL_EXECUTOR.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 定时任务，返回null代表失败.
     * @return ScheduledFuture 可以取消任务 future.cancel(true)
     */
    public static @Nullable
    ScheduledFuture<?> scheduleTask(Runnable command, long initialDelay, long period, TimeUnit unit) {
        try {
            // With a fixed delay, each run starts period units after the previous one ends.
            // Rejection or invalid arguments, such as a non-positive period, are caught and give
            // null.
            return TIMER_EXECUTOR.scheduleWithFixedDelay(command, initialDelay, period, unit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把任务排队，并按公共线程池的负载分发执行的Executor.
     */
    private static class SerialExecutor implements ExecutorService, Executor {
        /**
         * Backlog of wrapped tasks. It is guarded by this object's monitor, since execute and
         * scheduleNext are both synchronized.
         */
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
        /**
         * Holds the polled task only while it is handed to the pool; it is reset to null right
         * afterwards.
         */
        Runnable mActive;

        @Override
        public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
            return THREAD_POOL_EXECUTOR.awaitTermination(l, timeUnit);
        }

        @Override
        public synchronized void execute(@NonNull final Runnable task) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // Calling scheduleNext in finally means a finished or failed task always
                        // pulls the next one from the backlog; this task's thread, still counted
                        // as active there, is the one that is freeing up.
                        scheduleNext(1);
                    }
                }
            });
            // Passes 0 because the calling thread is not a finishing pool task.
            if (mActive == null) {
                scheduleNext(0);
            }
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
            return THREAD_POOL_EXECUTOR.invokeAll(collection);
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws ExecutionException, InterruptedException {
            return THREAD_POOL_EXECUTOR.invokeAny(collection);
        }

        @Override
        public boolean isShutdown() {
            return THREAD_POOL_EXECUTOR.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return THREAD_POOL_EXECUTOR.isTerminated();
        }

        @Override
        public void shutdown() {
            THREAD_POOL_EXECUTOR.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return THREAD_POOL_EXECUTOR.shutdownNow();
        }

        @Override
        public Future<?> submit(Runnable runnable) {
            return THREAD_POOL_EXECUTOR.submit(runnable);
        }

        @Override
        public <T> Future<T> submit(Runnable runnable, T t) {
            return THREAD_POOL_EXECUTOR.submit(runnable, t);
        }

        @Override
        public <T> Future<T> submit(Callable<T> callable) {
            return THREAD_POOL_EXECUTOR.submit(callable);
        }

        private synchronized void scheduleNext(int finishing) {
            // Subtracts the calling thread, which the pool still counts as active while its task
            // wrapper or afterExecute runs. For example, with core size 4, four active threads and
            // one finishing gives 3 < 4, so one task is dispatched.
            int activeCount = THREAD_POOL_EXECUTOR.getActiveCount() - finishing;
            int queueSize = THREAD_POOL_EXECUTOR.getQueue().size();
            // The core size is chosen from the backlog length before the dispatch check, so a long
            // backlog raises the limit the check compares against.
            if (mTasks.size() > 1000) {
                THREAD_POOL_EXECUTOR.setCorePoolSize(LARGE_POOL_SIZE);
            } else if (mTasks.size() > 100) {
                THREAD_POOL_EXECUTOR.setCorePoolSize(MEDIUM_POOL_SIZE);
            } else {
                THREAD_POOL_EXECUTOR.setCorePoolSize(CORE_POOL_SIZE);
            }
            // At most one task is dispatched per call. If the pool is busy, the task waits in
            // mTasks until a running task finishes.
            if (queueSize <= 10 && activeCount < THREAD_POOL_EXECUTOR.getCorePoolSize() && (mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
                mActive = null;
            }
        }

        @Override
        public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
            return THREAD_POOL_EXECUTOR.invokeAll(collection, l, timeUnit);
        }

        @Override
        public <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
            return THREAD_POOL_EXECUTOR.invokeAny(collection, l, timeUnit);
        }
    }
}
