/*
 * Fills every worker of the shared executor with blocking tasks, queues one more task, then frees
 * a single worker and expects the queued task to run. The latches order these steps: running
 * counts busy workers, releaseOne frees the first worker, and releaseAll frees the rest in finally
 * so no worker stays blocked after the test.
 */
package com.milania.utils;

import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The serial executor that every gateway call runs on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest extends FromProgramStart {

    @Test
    public void aTaskQueuedWhileEveryWorkerIsBusyRunsWhenOneFrees() throws Exception {
        // The test's estimate of the pool size: processors minus one, kept between 2 and 4, so 8
        // processors give 4 and 2 processors give 2.
        int workers = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        CountDownLatch running = new CountDownLatch(workers);
        CountDownLatch releaseOne = new CountDownLatch(1);
        CountDownLatch releaseAll = new CountDownLatch(1);
        CountDownLatch queuedRan = new CountDownLatch(1);
        ThreadUtils.execute(() -> {
            running.countDown();
            await(releaseOne);
        });
        for (int i = 1; i < workers; i++) {
            ThreadUtils.execute(() -> {
                running.countDown();
                await(releaseAll);
            });
        }
        try {
            assertTrue(running.await(15, TimeUnit.SECONDS));
            // Queued only after every worker is busy, so it cannot start until one of them frees
            // up.
            ThreadUtils.execute(queuedRan::countDown);

            releaseOne.countDown();
            assertTrue(queuedRan.await(15, TimeUnit.SECONDS));
        } finally {
            releaseAll.countDown();
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the worker's interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
