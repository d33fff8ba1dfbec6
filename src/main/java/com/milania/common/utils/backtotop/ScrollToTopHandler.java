/*
 * A single-method callback through which a page is told to scroll its content back to the top.
 */
package com.milania.common.utils.backtotop;

/**
 * A page that scrolls its content back to the top when asked (the back-to-top button).
 */
public interface ScrollToTopHandler {
    void scrollToTop();
}
