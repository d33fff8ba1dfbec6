/*
 * Registers three interceptors on the shared bridge helper, two of which answer Runnable, and
 * checks that getService returns the first registered answer for a class and null for a class that
 * no interceptor answers.
 */
package com.milania.yitbridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BridgeHelperTest {

    /** Answers one class with one object. */
    private static class FixedInterceptor implements BridgeInterceptor {
        private final Class<?> cls;
        private final Object service;

        FixedInterceptor(Class<?> cls, Object service) {
            this.cls = cls;
            this.service = service;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T interception(Class<T> cls, Object... args) {
            // Returning null means this interceptor does not serve the class; equals matches only
            // the exact class, not its subtypes.
            return this.cls.equals(cls) ? (T) service : null;
        }
    }

    @Test
    public void getServiceHandsOutFirstRegisteredAnswer() {
        Runnable first = () -> { };
        BridgeHelper.getInstance().addInterceptor(new FixedInterceptor(CharSequence.class, "other"));
        BridgeHelper.getInstance().addInterceptor(new FixedInterceptor(Runnable.class, first));
        // A second Runnable answer that must lose to the first one registered.
        BridgeHelper.getInstance().addInterceptor(new FixedInterceptor(Runnable.class, (Runnable) () -> { }));

        assertSame(first, BridgeHelper.getService(Runnable.class));
        assertNull(BridgeHelper.getService(Comparable.class));
    }
}
