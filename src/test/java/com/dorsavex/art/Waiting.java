/*
 * Gives tests three ways to wait. until and untilWithClock poll a condition for up to 1500 rounds
 * with 10 ms real sleeps and fail the test if it never holds. settle only lets looper clock pass.
 * until runs just what is due now without moving the clock, while untilWithClock also advances it.
 */
package com.dorsavex.art;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (gateway answers arrive on worker threads). */
public final class Waiting {
    private Waiting() {
    }

    public static void until(BooleanSupplier condition) {
        // At most 1500 rounds, which is about 15 s of real sleep plus the looper work.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        // A last idle runs anything posted after the final check, so the condition is read once
        // the main thread has caught up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * As {@link #until}, moving the main looper's clock 100 ms a round, for what is posted with a
     * delay. The condition is asked once a round, so it may take what it finds (a started intent).
     */
    public static void untilWithClock(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 1500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
            met = condition.getAsBoolean();
        }
        assertTrue("condition not met in time", met);
    }

    /** Runs the main looper and its clock for 30 s (about 3 s of real time), for what must not follow an action. */
    public static void settle() {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
    }

    /** 10 ms of real time for the worker threads. */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; the waiting itself goes on.
            Thread.currentThread().interrupt();
        }
    }
}
