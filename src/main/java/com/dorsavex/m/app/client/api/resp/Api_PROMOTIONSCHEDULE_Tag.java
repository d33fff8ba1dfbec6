/*
 * Holds one promotion schedule tag and converts it to and from a Gson JsonObject.
 * deserialize(String) parses the text and delegates to deserialize(JsonObject), which fills a new
 * instance key by key, and serialize writes the same keys back. Strings and dates are written only
 * when non-null, while the boolean and the three prices are always written. The dates use one
 * fixed text pattern in both directions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Api_PROMOTIONSCHEDULE_Tag implements JsonSerializable {
    /**
     * 标签名
     */
    public String label;
    /**
     * 类型
     */
    public String type;
    /**
     * 类型2
     */
    public String type2;
    /**
     * 活动开始时间
     */
    public Date startTime;
    /**
     * 活动结束时间
     */
    public Date endTime;
    /**
     * 活动是否即将结束
     */
    public boolean approachEnd;
    /**
     * 活动价
     */
    public double promotionPrice;
    /**
     * vip价
     */
    public double vipPromotionPrice;
    /**
     * 超级vip价
     */
    public double svipPromotionPrice;
    /**
     * 预热/开售时间
     */
    public Date warmUpTime;
    /**
     * 状态
     */
    public String status;

    public static Api_PROMOTIONSCHEDULE_Tag deserialize(String jsonData) {
        // Null or empty text gives null; non-empty text that is not a JSON object makes
        // getAsJsonObject throw.
        return jsonData == null || jsonData.length() == 0 ? null : deserialize(new JsonParser().parse(jsonData).getAsJsonObject());
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        if(label != null) json.addProperty("label", label);
        if(type != null) json.addProperty("type", type);
        if(type2 != null) json.addProperty("type2", type2);
        // Each date uses a new formatter with second precision in the JVM default time zone, so
        // milliseconds are not kept and a date read back can differ from the original by under one
        // second.
        if(startTime != null) json.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(startTime));
        if(endTime != null) json.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(endTime));
        // approachEnd and the three prices have no null state, so they are always present in the
        // output, as false or 0.0 when never set.
        json.addProperty("approachEnd", approachEnd);
        json.addProperty("promotionPrice", promotionPrice);
        json.addProperty("vipPromotionPrice", vipPromotionPrice);
        json.addProperty("svipPromotionPrice", svipPromotionPrice);
        if(warmUpTime != null) json.addProperty("warmUpTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(warmUpTime));
        if(status != null) json.addProperty("status", status);
        return json;
    }

    public static Api_PROMOTIONSCHEDULE_Tag deserialize(JsonObject json) {
        // An empty object is not rejected here, so {} yields an instance whose fields all hold
        // their Java defaults.
        if(json == null || json.isJsonNull()) {
            return null;
        }

        Api_PROMOTIONSCHEDULE_Tag model = new Api_PROMOTIONSCHEDULE_Tag();
        JsonElement elem = null;
        // label
        elem = json.get("label");
        // Keys are copied only when present and non-null, and absent keys leave the defaults in
        // place. A value Gson cannot convert to the field's type throws out of the whole call.
        if((elem != null) && (!elem.isJsonNull())) {
            model.label = elem.getAsString();
        }

        // type
        elem = json.get("type");
        if((elem != null) && (!elem.isJsonNull())) {
            model.type = elem.getAsString();
        }

        // type2
        elem = json.get("type2");
        if((elem != null) && (!elem.isJsonNull())) {
            model.type2 = elem.getAsString();
        }

        // startTime
        elem = json.get("startTime");
        if((elem != null) && (!elem.isJsonNull())) {
            try {
                // A parse failure is caught and printed, leaving startTime null while the
                // remaining keys are still read; endTime and warmUpTime below are handled the same
                // way.
                model.startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(elem.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // endTime
        elem = json.get("endTime");
        if((elem != null) && (!elem.isJsonNull())) {
            try {
                model.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(elem.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // approachEnd
        elem = json.get("approachEnd");
        if((elem != null) && (!elem.isJsonNull())) {
            model.approachEnd = elem.getAsBoolean();
        }

        // promotionPrice
        elem = json.get("promotionPrice");
        if((elem != null) && (!elem.isJsonNull())) {
            model.promotionPrice = elem.getAsDouble();
        }

        // vipPromotionPrice
        elem = json.get("vipPromotionPrice");
        if((elem != null) && (!elem.isJsonNull())) {
            model.vipPromotionPrice = elem.getAsDouble();
        }

        // svipPromotionPrice
        elem = json.get("svipPromotionPrice");
        if((elem != null) && (!elem.isJsonNull())) {
            model.svipPromotionPrice = elem.getAsDouble();
        }

        // warmUpTime
        elem = json.get("warmUpTime");
        if((elem != null) && (!elem.isJsonNull())) {
            try {
                model.warmUpTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(elem.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // status
        elem = json.get("status");
        if((elem != null) && (!elem.isJsonNull())) {
            model.status = elem.getAsString();
        }

        return model;
    }

}
