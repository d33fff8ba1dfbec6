/*
 * Pairs an on/off flag with a path string, both supplied by the implementer.
 */
package com.milania.navigator.h;

public interface PrePathProvider {
    boolean isEnabled();
    String getPrePath();
}
