/*
 * Holds a topic's id and name and turns them into a JSON object string and back, so a draft can
 * keep the topic as text.
 */
package com.dorsavex.modules.social.publish.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The topic a post draft is published under, saved with the draft as JSON text.
 */
public class PublishTopic {

    public int id;
    public String name;

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            // A null name is left out of the object, and fromJson reads it back as null.
            object.put("name", name);
        } catch (JSONException e) {
            return "";
        }
        return object.toString();
    }

    /**
     * Null when the text is empty or not JSON.
     */
    public static PublishTopic fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            PublishTopic topic = new PublishTopic();
            // A missing id reads as 0.
            topic.id = object.optInt("id");
            topic.name = object.optString("name", null);
            return topic;
        } catch (Exception e) {
            return null;
        }
    }
}
