/*
 * Holds one product tag from the API and converts it to and from a Gson JsonObject.
 * deserialize(String) parses the text and hands the object to deserialize(JsonObject), which
 * copies each known key into a new instance. serialize builds the reverse object with the same key
 * names. Reference fields are written only when non-null, but the numeric and boolean fields are
 * always written, so a missing number or flag comes back as 0 or false after a round trip. The
 * three dates use one text pattern in both directions, and the nested price info is handed to its
 * own class for both steps.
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

public class Api_PRODUCT_Tag implements JsonSerializable {
    /**
     * SPU的id
     */
    public int spuId;
    /**
     * 标签名
     */
    public String label;
    /**
     * 标签图标
     */
    public String imageUrl;
    /**
     * 类型2
     */
    public String type2;
    /**
     * 活动id
     */
    public int activityId;
    /**
     * 活动开始时间
     */
    public Date startTime;
    /**
     * 活动结束时间
     */
    public Date endTime;
    /**
     * 活动价
     */
    public double promotionPrice;
    /**
     * vip价
     */
    @Deprecated
    public double vipPromotionPrice;
    /**
     * 超级vip价
     */
    @Deprecated
    public double svipPromotionPrice;
    /**
     * 活动价格
     */
    public Api_PRODUCT_SpuTagPromotionPriceInfo promotionPriceInfo;
    /**
     * 预热/开售时间
     */
    public Date warmUpTime;
    /**
     * Stays false when the key is absent or JSON null, because deserialize only assigns fields
     * whose key holds a non-null value; serialize always writes it.
     */
    public boolean isVipOnly;

    /**
     * 标签文字颜色
     */
    public String color;
    /**
     * 标签图片
     */
    public String newThumbnailUrl;

    /**
     * The deprecated type, approachEnd and status fields are still written by serialize and read
     * by deserialize, so removing them changes the JSON shape in both directions.
     */
    @Deprecated
    public String type;
    @Deprecated
    public boolean approachEnd;
    @Deprecated
    public String status;

    public static Api_PRODUCT_Tag deserialize(String jsonData) {
        // Null or empty text returns null without parsing; any other text must parse to a JSON
        // object, or Gson's getAsJsonObject throws instead of returning null.
        return jsonData == null || jsonData.length() == 0 ? null : deserialize(new JsonParser().parse(jsonData).getAsJsonObject());
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("spuId", spuId);
        if(label != null) json.addProperty("label", label);
        if(imageUrl != null) json.addProperty("imageUrl", imageUrl);
        if(type2 != null) json.addProperty("type2", type2);
        json.addProperty("activityId", activityId);
        // Each date is written by a new formatter as four-digit year, month, day, then 24-hour
        // time to the second, in the JVM default time zone; milliseconds are dropped, and the same
        // pattern must be used to read the value back.
        if(startTime != null) json.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(startTime));
        if(endTime != null) json.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(endTime));
        json.addProperty("promotionPrice", promotionPrice);
        json.addProperty("vipPromotionPrice", vipPromotionPrice);
        json.addProperty("svipPromotionPrice", svipPromotionPrice);
        // The nested price info is written as a child object through its own serialize, and is
        // left out entirely when null.
        if(promotionPriceInfo != null) json.add("promotionPriceInfo", promotionPriceInfo.serialize());
        if(warmUpTime != null) json.addProperty("warmUpTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(warmUpTime));
        json.addProperty("isVipOnly", isVipOnly);
        if(color != null) json.addProperty("color", color);
        if(newThumbnailUrl != null) json.addProperty("newThumbnailUrl", newThumbnailUrl);

        if(type != null) json.addProperty("type", type);
        json.addProperty("approachEnd", approachEnd);
        if(status != null) json.addProperty("status", status);

        return json;
    }

    public static Api_PRODUCT_Tag deserialize(JsonObject json) {
        // An empty object also returns null here, so a tag sent as {} becomes null rather than an
        // instance holding default values.
        if(json == null || json.isJsonNull() || json.size() == 0) {
            return null;
        }

        Api_PRODUCT_Tag model = new Api_PRODUCT_Tag();
        JsonElement elem = null;
        // spuId
        elem = json.get("spuId");
        // Each key is copied only when present and not JSON null; otherwise the field keeps its
        // Java default (0, null or false). A value of the wrong kind, such as an object where a
        // number is expected, makes the Gson getter throw and ends the whole call.
        if((elem != null) && (!elem.isJsonNull())) {
            model.spuId = elem.getAsInt();
        }

        // label
        elem = json.get("label");
        if((elem != null) && (!elem.isJsonNull())) {
            model.label = elem.getAsString();
        }

        // imageUrl
        elem = json.get("imageUrl");
        if((elem != null) && (!elem.isJsonNull())) {
            model.imageUrl = elem.getAsString();
        }

        // type2
        elem = json.get("type2");
        if((elem != null) && (!elem.isJsonNull())) {
            model.type2 = elem.getAsString();
        }

        // activityId
        elem = json.get("activityId");
        if((elem != null) && (!elem.isJsonNull())) {
            model.activityId = elem.getAsInt();
        }

        // startTime
        elem = json.get("startTime");
        if((elem != null) && (!elem.isJsonNull())) {
            try {
                // A date string the pattern cannot parse is caught: the stack trace is printed,
                // startTime stays null, and reading goes on with the next key; endTime and
                // warmUpTime below behave the same way.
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

        // promotionPriceInfo
        elem = json.get("promotionPriceInfo");
        if((elem != null) && (!elem.isJsonNull())) {
            // A present value must be a JSON object; converting its contents is left to the nested
            // class's deserialize.
            model.promotionPriceInfo = Api_PRODUCT_SpuTagPromotionPriceInfo.deserialize(elem.getAsJsonObject());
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

        // isVipOnly
        elem = json.get("isVipOnly");
        if((elem != null) && (!elem.isJsonNull())) {
            model.isVipOnly = elem.getAsBoolean();
        }
        // color
        elem = json.get("color");
        if((elem != null) && (!elem.isJsonNull())) {
            model.color = elem.getAsString();
        }
        // newThumbnailUrl
        elem = json.get("newThumbnailUrl");
        if((elem != null) && (!elem.isJsonNull())) {
            model.newThumbnailUrl = elem.getAsString();
        }

        // type
        elem = json.get("type");
        if((elem != null) && (!elem.isJsonNull())) {
            model.type = elem.getAsString();
        }

        // approachEnd
        elem = json.get("approachEnd");
        if((elem != null) && (!elem.isJsonNull())) {
            model.approachEnd = elem.getAsBoolean();
        }

        // status
        elem = json.get("status");
        if((elem != null) && (!elem.isJsonNull())) {
            model.status = elem.getAsString();
        }

        return model;
    }

}
