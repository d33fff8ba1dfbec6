/*
 * Process-wide single slot guarded by the instance's lock. The setter fills it, and the pop method
 * reads and empties it in one synchronized step.
 */
package com.dorsavex.mobile.app.client.util;

/**
 * Hands the page URL of the screen that starts a background request to that request, which may
 * run on another thread; the next request takes it and clears it.
 */
public class AsyncTaskHelper {

    public static final AsyncTaskHelper INSTANCE = new AsyncTaskHelper();

    private String pageUrlForDoGetWayRequest;

    private AsyncTaskHelper() {
    }

    /**
     * A second set before any pop overwrites the first, so only the latest URL reaches a request.
     */
    public synchronized void setPageUrlForDoGetWayRequest(String pageUrl) {
        pageUrlForDoGetWayRequest = pageUrl;
    }

    /**
     * @return the URL set last, or null; the stored URL is cleared
     */
    public synchronized String popupPageUrlForDoGetWayRequest() {
        // Reading and clearing happen under one lock, so two requests can never both take the same
        // URL.
        String pageUrl = pageUrlForDoGetWayRequest;
        pageUrlForDoGetWayRequest = null;
        return pageUrl;
    }
}
