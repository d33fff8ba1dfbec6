/*
 * Declares a single no-argument callback, fired when scrolling reaches the end of a product page.
 */
package com.dorsavex.modules.category.widgets;

/**
 * Told when the user scrolls past the end of a category's product page.
 */
public interface PageEndListener {
    void onPageEnd();
}
