/*
 * Concrete RecParams with no behaviour of its own; its constructor forwards all six arguments to
 * RecParams in the same order.
 */
package com.milania.common.recommend.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_RecParamsEx;

public class DefaultRecParams extends RecParams {
    public DefaultRecParams(String cusPageUrl,
                            boolean homeFragment,
                            String cusSessionId,
                            int cusTabId,
                            String cusSpmC,
                            Api_NodeUSERREC_RecParamsEx cusParamsEx) {
        super(cusPageUrl, homeFragment, cusSessionId, cusTabId, cusSpmC, cusParamsEx);
    }
}
