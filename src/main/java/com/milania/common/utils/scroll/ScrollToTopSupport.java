/*
 * A single-method contract through which a holder asks a page to send its list back to the top.
 */
package com.milania.common.utils.scroll;

/**
 * A page whose list its holder can send back to the top (a second tap on its tab).
 */
public interface ScrollToTopSupport {
    void scrollToTop();
}
