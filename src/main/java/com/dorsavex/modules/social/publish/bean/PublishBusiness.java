/*
 * Holds one business card's fields and turns them into a JSON object string and back, so a draft
 * can keep the card as text.
 */
package com.dorsavex.modules.social.publish.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A business card attached to a post draft, saved with the draft as JSON text.
 */
public class PublishBusiness {

    public int id;
    public String type;
    public String imageUrl;
    public String title;
    public String address;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            // put with a null String value leaves the key out, and fromJson reads a missing key
            // back as null, so null fields survive the round trip.
            object.put("id", id);
            object.put("type", type);
            object.put("imageUrl", imageUrl);
            object.put("title", title);
            object.put("address", address);
        } catch (JSONException e) {
            // Any put error turns into "" rather than a thrown exception.
            return "";
        }
        return object.toString();
    }

    /**
     * Null when the text is empty or not JSON.
     */
    public static PublishBusiness fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            PublishBusiness business = new PublishBusiness();
            // A missing id reads as 0.
            business.id = object.optInt("id");
            // The null fallback keeps an absent string null instead of "".
            business.type = object.optString("type", null);
            business.imageUrl = object.optString("imageUrl", null);
            business.title = object.optString("title", null);
            business.address = object.optString("address", null);
            return business;
        } catch (Exception e) {
            return null;
        }
    }
}
