/*
 * Mutable holder for the page context passed to recommendation code: a page URL, session id, tab
 * id, cusSpmC string, an extra-params response object and a home-fragment flag. The constructor
 * fills every field from its arguments, and each field has a plain getter and setter.
 * generateSessionId builds a session string from the application context and the clock.
 */
package com.milania.common.recommend.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_RecParamsEx;
import com.milania.yitbridge.YitBridgeTrojan;

public class RecParams {
    private String cusPageUrl;
    private String cusSessionId;
    private String cusSpmC;
    private int cusTabId;
    private Api_NodeUSERREC_RecParamsEx cusParamsEx;
    private boolean homeFragment;

    public RecParams(String cusPageUrl,
                     boolean homeFragment,
                     String cusSessionId,
                     int cusTabId,
                     String cusSpmC,
                     Api_NodeUSERREC_RecParamsEx cusPageParams) {
        // These defaults are overwritten by the assignments below, so a null argument leaves its
        // field null.
        this.cusPageUrl = "";
        this.cusSessionId = "";
        this.cusSpmC = "";
        this.homeFragment = false;

        this.cusPageUrl = cusPageUrl;
        this.homeFragment = homeFragment;
        this.cusSessionId = cusSessionId;
        this.cusTabId = cusTabId;
        this.cusSpmC = cusSpmC;
        // The constructor parameter cusPageParams is stored as cusParamsEx.
        this.cusParamsEx = cusPageParams;
    }

    public static String generateSessionId() {
        // Joins the application context's hash code and the current time in milliseconds with a
        // pipe. For example, hash 12345 at time 987654 gives 12345|987654, and ids made in the
        // same millisecond are equal.
        return YitBridgeTrojan.getApplicationContext().hashCode() + "|" + System.currentTimeMillis();
    }

    public boolean isHomeFragment() {
        return homeFragment;
    }

    public String getCusPageUrl() {
        return cusPageUrl;
    }

    public Api_NodeUSERREC_RecParamsEx getCusParamsEx() {
        return cusParamsEx;
    }

    public String getCusSessionId() {
        return cusSessionId;
    }

    public String getCusSpmC() {
        return cusSpmC;
    }

    public int getCusTabId() {
        return cusTabId;
    }

    public void setCusPageUrl(String cusPageUrl) {
        this.cusPageUrl = cusPageUrl;
    }

    public void setCusParamsEx(Api_NodeUSERREC_RecParamsEx cusParamsEx) {
        this.cusParamsEx = cusParamsEx;
    }

    public void setCusSessionId(String cusSessionId) {
        this.cusSessionId = cusSessionId;
    }

    public void setCusSpmC(String cusSpmC) {
        this.cusSpmC = cusSpmC;
    }

    public void setCusTabId(int cusTabId) {
        this.cusTabId = cusTabId;
    }

    public void setHomeFragment(boolean homeFragment) {
        this.homeFragment = homeFragment;
    }
}
