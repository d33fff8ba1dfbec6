/*
 * Declares the start, stop and destroy callbacks an implementer receives.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

public interface Lifecycle2 {
    void onDestroy();

    void onStart();

    void onStop();
}
