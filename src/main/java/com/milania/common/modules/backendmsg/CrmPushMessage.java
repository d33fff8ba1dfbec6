/*
 * Turns a CRM push backend message into a flat JSON record cached under the CRM push key and
 * rebuilds it with fromJson. The response content carries msgType at the top level and every other
 * display field inside a nested "pushBackendMsg" object. saveCrmPushMessage merges both levels
 * into one object and adds the arrival time, quietPeriod and key. toJson writes that flat shape
 * and fromJson reads only the flat shape, so fromJson expects a cached record, not the raw
 * response content. Prices, coupon amount, end time and pop deadline are copied unchanged.
 */
package com.milania.common.modules.backendmsg;

import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.milania.common.facade.BackendMsgCache;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CrmPushMessage {
    public String msgType;
    public String greetings; // 招呼语
    public String title;
    public String image; // 图片
    public int directPrice;  // 直降价格
    public int dailyPrice; // 每日价格
    public String productName;
    public int couponAmount; // 券面额
    public String content; // 正文
    public long endTime; // 结束时间
    public long popDeadline; // 过期时间
    public String jumpUrl;
    public String jumpText; // 跳转文案
    public long arriveTime;// 到达时间
    public int quietPeriod;
    public String key;

    /**
     * Starts true for newly saved messages; fromJson's optBoolean turns a missing key into false.
     */
    public boolean isFirstReturn = true;

    /**
     * Every failure inside the try, such as content that is not a JSON object, is reported through
     * Logger and leaves the cache untouched.
     */
    public static void saveCrmPushMessage(Api_BackendMessageResp resp) {
        String content = resp.content;
        int quietPeriod = resp.quietPeriod;
        String key = resp.key;

        try {
            JSONObject crmJsonObj = new JSONObject(content);
            // optJSONObject returns null when "pushBackendMsg" is missing or not an object. The
            // next line then throws a NullPointerException, which the catch below reports, so no
            // record is saved.
            JSONObject pushJsonObj = crmJsonObj.optJSONObject("pushBackendMsg");
            CrmPushMessage crmMessage = new CrmPushMessage();
            crmMessage.msgType = crmJsonObj.optString("msgType");
            crmMessage.greetings = pushJsonObj.optString("greetings");
            crmMessage.title = pushJsonObj.optString("title");
            crmMessage.image = pushJsonObj.optString("image");
            crmMessage.directPrice = pushJsonObj.optInt("directPrice");
            crmMessage.dailyPrice = pushJsonObj.optInt("dailyPrice");
            crmMessage.productName = pushJsonObj.optString("productName");
            crmMessage.couponAmount = pushJsonObj.optInt("couponAmount");
            crmMessage.content = pushJsonObj.optString("content");
            crmMessage.endTime = pushJsonObj.optLong("endTime");
            crmMessage.popDeadline = pushJsonObj.optLong("popDeadline");
            crmMessage.jumpUrl = pushJsonObj.optString("jumpUrl");
            crmMessage.jumpText = pushJsonObj.optString("jumpText");
            // arriveTime is the moment of saving. endTime and popDeadline keep their received
            // values with no offset, unlike the coupon's effective time.
            crmMessage.arriveTime = DateUtil.getCurrentTime();
            crmMessage.quietPeriod = quietPeriod;
            crmMessage.key = key;

            // Stored under one fixed key for CRM push messages.
            BackendMsgCache.saveBackendMsg("_BACKENDMSG_CRM_PUSH", crmMessage.toJson());
        } catch (Exception e) {
            Logger.reportException("parse COUPON Backend msg failed.", e);
        }
    }

    /**
     * msgType is written beside the push fields rather than nested, which is the flat layout
     * fromJson reads back.
     */
    public String toJson() throws JSONException {

        JSONObject pushJsonObj = new JSONObject();
        pushJsonObj.put("msgType", msgType);
        pushJsonObj.put("greetings", greetings);
        pushJsonObj.put("title", title);
        pushJsonObj.put("image", image);
        pushJsonObj.put("directPrice", directPrice);
        pushJsonObj.put("dailyPrice", dailyPrice);
        pushJsonObj.put("productName", productName);
        pushJsonObj.put("couponAmount", couponAmount);
        pushJsonObj.put("content", content);
        pushJsonObj.put("endTime", endTime);
        pushJsonObj.put("popDeadline", popDeadline);
        pushJsonObj.put("jumpUrl", jumpUrl);
        pushJsonObj.put("jumpText", jumpText);
        // The lower-case "arrivetime" spelling is shared with fromJson, so both must change
        // together.
        pushJsonObj.put("arrivetime", arriveTime);
        pushJsonObj.put("quietPeriod", quietPeriod);
        pushJsonObj.put("isFirstReturn", isFirstReturn);
        pushJsonObj.put("key", key);

        return pushJsonObj.toString();
    }

    /**
     * Parses the flat cached form. Missing numbers become 0 and missing strings become "", and
     * invalid JSON throws JSONException to the caller.
     */
    public static CrmPushMessage fromJson(String json) throws JSONException {
        JSONObject pushJsonObj = new JSONObject(json);

        CrmPushMessage crmMessage = new CrmPushMessage();
        crmMessage.msgType = pushJsonObj.optString("msgType");
        crmMessage.greetings = pushJsonObj.optString("greetings");
        crmMessage.title = pushJsonObj.optString("title");
        crmMessage.image = pushJsonObj.optString("image");
        crmMessage.directPrice = pushJsonObj.optInt("directPrice");
        crmMessage.dailyPrice = pushJsonObj.optInt("dailyPrice");
        crmMessage.productName = pushJsonObj.optString("productName");
        crmMessage.couponAmount = pushJsonObj.optInt("couponAmount");
        crmMessage.content = pushJsonObj.optString("content");
        crmMessage.endTime = pushJsonObj.optLong("endTime");
        crmMessage.popDeadline = pushJsonObj.optLong("popDeadline");
        crmMessage.jumpUrl = pushJsonObj.optString("jumpUrl");
        crmMessage.jumpText = pushJsonObj.optString("jumpText");
        crmMessage.arriveTime = pushJsonObj.optLong("arrivetime");
        crmMessage.quietPeriod = pushJsonObj.optInt("quietPeriod");
        crmMessage.isFirstReturn = pushJsonObj.optBoolean("isFirstReturn");
        crmMessage.key = pushJsonObj.optString("key");

        return crmMessage;
    }
}
