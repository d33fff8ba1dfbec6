/*
 * Turns a coupon backend message into a flat JSON record, stores it in BackendMsgCache under the
 * coupon key, and rebuilds it later with fromJson. saveCouponMessage copies the display fields
 * from the response content, converts the relative effective time into an absolute one, and stamps
 * the arrival time together with the response's quietPeriod and key. toJson and fromJson share one
 * key set, so a stored record round-trips field for field. fromJson applies no time offset because
 * the stored values are already absolute.
 */
package com.milania.common.modules.backendmsg;

import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.milania.common.facade.BackendMsgCache;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponBackendMessage {
    public int cardActivityId;
    public String title;
    public String type;
    public String typeDesc;
    public String image;
    public String icon;
    public String h5LinkUrl;
    public String miniProgramUrl;
    public long effectiveTime;
    public long arriveTime;
    public int quietPeriod;
    public long activityEndTime;
    public String key;

    /**
     * New messages start true and toJson writes the flag, but fromJson reads it with optBoolean,
     * which gives false when the key is absent.
     */
    public boolean isFirstReturn = true;

    /**
     * resp.content must be a JSON object string; any parse or serialization failure is reported
     * through Logger and nothing is cached.
     */
    public static void saveCouponMessage(Api_BackendMessageResp resp) {
        String content = resp.content;
        int quietPeriod = resp.quietPeriod;
        String key = resp.key;

        try {
            JSONObject couponJson = new JSONObject(content);

            CouponBackendMessage couponMessage = new CouponBackendMessage();
            couponMessage.cardActivityId = couponJson.optInt("cardActivityId");
            couponMessage.title = couponJson.optString("title");
            couponMessage.type = couponJson.optString("type");
            couponMessage.typeDesc = couponJson.optString("typeDesc");
            couponMessage.image = couponJson.optString("image");
            couponMessage.icon = couponJson.optString("icon");
            couponMessage.h5LinkUrl = couponJson.optString("h5LinkUrl");
            couponMessage.miniProgramUrl = couponJson.optString("miniProgramUrl");
            // The payload's effectiveTime is treated as a duration from now, in
            // DateUtil.getCurrentTime's unit, e.g. now 1000 plus 500 stores 1500.
            couponMessage.effectiveTime = DateUtil.getCurrentTime() + couponJson.optLong("effectiveTime");
            // activityEndTime is stored exactly as received, with no offset.
            couponMessage.activityEndTime = couponJson.optLong("activityEndTime");
            couponMessage.arriveTime = DateUtil.getCurrentTime();
            couponMessage.quietPeriod = quietPeriod;
            couponMessage.key = key;

            BackendMsgCache.saveBackendMsg("_BACKENDMSG_COUPON", couponMessage.toJson());
        } catch (Exception e) {
            Logger.reportException("parse COUPON Backend msg failed.", e);
        }
    }

    /**
     * The arrival time is written under the lower-case key "arrivetime", the same spelling
     * fromJson reads, so both must change together.
     */
    public String toJson() throws JSONException {
        JSONObject couponJson = new JSONObject();
        couponJson.put("cardActivityId", cardActivityId);
        couponJson.put("title", title);
        couponJson.put("type", type);
        couponJson.put("typeDesc", typeDesc);
        couponJson.put("image", image);
        couponJson.put("icon", icon);
        couponJson.put("h5LinkUrl", h5LinkUrl);
        couponJson.put("miniProgramUrl", miniProgramUrl);
        couponJson.put("effectiveTime", effectiveTime);
        couponJson.put("activityEndTime", activityEndTime);
        couponJson.put("arrivetime", arriveTime);
        couponJson.put("quietPeriod", quietPeriod);
        couponJson.put("isFirstReturn", isFirstReturn);
        couponJson.put("key", key);

        return couponJson.toString();
    }

    /**
     * Invalid JSON throws JSONException to the caller, while missing fields become 0, "" or false.
     */
    public static CouponBackendMessage fromJson(String json) throws JSONException {
        JSONObject couponJson = new JSONObject(json);

        CouponBackendMessage couponMessage = new CouponBackendMessage();
        couponMessage.cardActivityId = couponJson.optInt("cardActivityId");
        couponMessage.title = couponJson.optString("title");
        couponMessage.type = couponJson.optString("type");
        couponMessage.typeDesc = couponJson.optString("typeDesc");
        couponMessage.image = couponJson.optString("image");
        couponMessage.icon = couponJson.optString("icon");
        couponMessage.h5LinkUrl = couponJson.optString("h5LinkUrl");
        couponMessage.miniProgramUrl = couponJson.optString("miniProgramUrl");
        couponMessage.effectiveTime = couponJson.optLong("effectiveTime");
        couponMessage.activityEndTime = couponJson.optLong("activityEndTime");
        couponMessage.arriveTime = couponJson.optLong("arrivetime");
        couponMessage.quietPeriod = couponJson.optInt("quietPeriod");
        couponMessage.isFirstReturn = couponJson.optBoolean("isFirstReturn");
        couponMessage.key = couponJson.optString("key");

        return couponMessage;
    }
}
