/*
 * Holds a mentioned user's id and name and turns them into a JSON object string and back, so a
 * draft can keep the mention as text.
 */
package com.dorsavex.modules.social.publish.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user mentioned (@) in a post draft, saved with the draft as JSON text.
 */
public class PublishUser {

    /**
     * A long id, unlike the int ids of the other draft beans.
     */
    public long id;
    public String name;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("name", name);
        } catch (JSONException e) {
            return "";
        }
        return object.toString();
    }

    /**
     * Null when the text is empty or not JSON.
     */
    public static PublishUser fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            PublishUser user = new PublishUser();
            // Read with optLong, so ids beyond the int range survive; a missing id reads as 0.
            user.id = object.optLong("id");
            user.name = object.optString("name", null);
            return user;
        } catch (Exception e) {
            return null;
        }
    }
}
