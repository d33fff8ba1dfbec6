/*
 * Holder of shared PageManager.PageListener instances. LISTENER is a single stateless object that
 * logs each page enter and leave with its URL, and the private constructor keeps the class from
 * being instantiated.
 */
package com.milania.common.page;

import androidx.annotation.NonNull;

import com.milania.utils.Logger;
import com.milania.utils.page.PageManager;

/**
 * Page listeners that the app registers with {@link PageManager}.
 */
public final class PageListeners {
    /**
     * Writes each page change to the debug log.
     */
    public static final PageManager.PageListener LISTENER = new PageManager.PageListener() {
        @Override
        public void onPageEnter(@NonNull String url) {
            Logger.logDebug("PageListeners", "enter " + url);
        }

        @Override
        public void onPageLeave(@NonNull String url) {
            Logger.logDebug("PageListeners", "leave " + url);
        }
    };

    private PageListeners() {
    }
}
