package com.milania.common.page;

import com.milania.utils.Logger;
import com.milania.utils.page.PageManager;

/**
 * The page listener that the common module adds to PageManager: it logs each page the user
 * enters and leaves.
 */
public class PageListeners {
    public static final PageManager.PageListener LISTENER = new PageManager.PageListener() {
        @Override
        public void onPageEnter(String url) {
            Logger.logDebug("PageListeners", "enter " + url);
        }

        @Override
        public void onPageLeave(String url) {
            Logger.logDebug("PageListeners", "leave " + url);
        }
    };
}
