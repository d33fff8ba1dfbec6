/*
 * Declares one boolean check, isAllowed, whose answer is left entirely to the implementer.
 */
package com.milania.navigator.h;

public interface PathGuard {
    boolean isAllowed();
}
