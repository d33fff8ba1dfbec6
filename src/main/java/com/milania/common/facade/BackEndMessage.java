/*
 * Builds a cache entry from a backend message response: the content JSON plus three delivery
 * fields, stored as text through BackendMsgCache.
 */
package com.milania.common.facade;

import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backend messages without a typed model. Each is cached as its own content JSON under the tag
 * "service-type" (for example "DISCOVERY-daily_task"), with arrivetime, quietPeriod and key
 * added so that BackendMsgCache can apply the quiet period.
 */
public class BackEndMessage {

    /**
     * Content that is not a JSON object is reported and not cached.
     */
    public static void save(Api_BackendMessageResp resp) {
        try {
            JSONObject message = new JSONObject(resp.content);
            // put replaces any key of the same name already in the content, so the three added
            // fields always win over the backend's own.
            message.put("arrivetime", DateUtil.getCurrentTime());
            message.put("quietPeriod", resp.quietPeriod);
            message.put("key", resp.key);
            // A null service or type reads as "null" in the tag, e.g. "null-daily_task".
            BackendMsgCache.saveBackendMsg(resp.service + "-" + resp.type, message.toString());
        } catch (JSONException e) {
            Logger.reportException("BackEndMessage.save", e);
        }
    }
}
