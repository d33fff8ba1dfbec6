/*
 * Holds the VIP upgrade backend message and turns a backend response into a cached JSON entry.
 * parseAndSaveBackEndModel deserializes the content and copies in the envelope fields that the
 * content itself lacks. It then saves the re-serialized message under one fixed cache key.
 */
package com.milania.common.modules.backendmsg;

import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.milania.common.facade.BackendMsgCache;
import com.milania.common.modules.backendmsg.bean.BackEndMessageCommonBean;
import com.milania.utils.DateUtil;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;

/**
 * VIP upgrade campaign message, cached as JSON under "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY".
 * type is the campaign stage (INIT, IN_PROGRESS, ...); the message is dropped after endTime.
 */
public class BackendVipUpdateActivity extends BackEndMessageCommonBean {
    public String type;
    public long endTime;

    /**
     * Returns null for text Gson cannot read.
     */
    public static BackendVipUpdateActivity deserialize(String json) {
        return (BackendVipUpdateActivity) GsonUtil.fromJson(json, BackendVipUpdateActivity.class);
    }

    /**
     * Reads the message from the response content and stamps it with the local arrival time and
     * the envelope's quietPeriod and key. Unreadable content is reported and nothing is cached.
     */
    public static void parseAndSaveBackEndModel(Api_BackendMessageResp resp) {
        BackendVipUpdateActivity message = deserialize(resp.content);
        if (message == null) {
            Logger.reportMessage("BackendVipUpdateActivity", "unreadable content");
            return;
        }
        // The arrival time is the device clock at parse time, not a server value; the envelope's
        // quietPeriod and key overwrite whatever the content held.
        message.arrivetime = DateUtil.getCurrentTime();
        message.quietPeriod = resp.quietPeriod;
        message.key = resp.key;
        // Gson serializes inherited fields too, so the cached JSON carries the envelope fields set
        // just above.
        BackendMsgCache.saveBackendMsg("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", GsonUtil.toJson(message));
    }
}
