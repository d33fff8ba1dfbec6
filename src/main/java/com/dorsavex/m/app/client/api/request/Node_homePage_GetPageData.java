/*
 * Reuses the guess-like request for the home page, changing only the method name it sends.
 */
package com.dorsavex.m.app.client.api.request;

/**
 * Fetches the next batch of the home page's recommendation feed: the guess-like call's parameters
 * and answer under the home page's method.
 */
public class Node_homePage_GetPageData extends Node_userRec_GetGuessLikeList {

    /**
     * All parameter handling and parsing come from the parent constructor.
     */
    public Node_homePage_GetPageData(int limit, int tabId, String sessionId) {
        super("node_homePage.getPageData", limit, tabId, sessionId);
    }
}
