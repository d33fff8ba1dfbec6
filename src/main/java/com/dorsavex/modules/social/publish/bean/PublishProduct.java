/*
 * Holds one linked product's ids, title, thumbnail and two long prices, and turns them into a JSON
 * object string and back, so a draft can keep the product as text.
 */
package com.dorsavex.modules.social.publish.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product linked to a post draft, saved with the draft as JSON text. Prices are in the
 * gateway's units; a daily price of 0 means none.
 */
public class PublishProduct {

    public int id;
    public int spuId;
    public String title;
    public String thumbnailUrl;
    public long price;
    public long dailyPrice;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("spuId", spuId);
            object.put("title", title);
            object.put("thumbnailUrl", thumbnailUrl);
            // Prices go in as long values and come back through optLong, so large amounts keep
            // their full range.
            object.put("price", price);
            object.put("dailyPrice", dailyPrice);
        } catch (JSONException e) {
            // Any put error turns into "" rather than a thrown exception.
            return "";
        }
        return object.toString();
    }

    /**
     * Null when the text is empty or not JSON.
     */
    public static PublishProduct fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            PublishProduct product = new PublishProduct();
            // Missing ids read as 0.
            product.id = object.optInt("id");
            product.spuId = object.optInt("spuId");
            // The null fallback keeps an absent title or thumbnail null instead of "".
            product.title = object.optString("title", null);
            product.thumbnailUrl = object.optString("thumbnailUrl", null);
            product.price = object.optLong("price");
            // A missing daily price reads as 0, so a product saved without one comes back with
            // none.
            product.dailyPrice = object.optLong("dailyPrice");
            return product;
        } catch (Exception e) {
            return null;
        }
    }
}
