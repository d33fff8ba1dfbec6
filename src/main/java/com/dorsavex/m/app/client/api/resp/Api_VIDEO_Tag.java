package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Wire form of a video tag. id is always written, while name and tagType are written only when
 * non-null. A missing id reads back as 0.
 */
public class Api_VIDEO_Tag
        implements JsonSerializable {

    /**
     * 主键
     */
    public int id;
    /**
     * 标签名称
     */
    public String name;
    /**
     * 标签类型
     */
    public String tagType;


    public Api_VIDEO_Tag() {

    }

    /**
     * Json String  deserialize
     *
     * @param text Json String
     * @return Api_VIDEO_Tag, or null for null or empty text
     */
    public static Api_VIDEO_Tag deserialize(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(text);
        // Text that is not a JSON object, including the literal null, throws instead of returning
        // null.
        return deserialize(jsonElement.getAsJsonObject());
    }

    /**
     * serialize to jsonObject
     *
     * @return JsonObject
     */
    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        if (name != null) {
            json.addProperty("name", name);
        }
        if (tagType != null) {
            json.addProperty("tagType", tagType);
        }
        return json;
    }

    /**
     * json deserialize to Api_VIDEO_Tag
     *
     * @param json JsonObject
     * @return Api_VIDEO_Tag, or null for a null or JSON null object
     */
    public static Api_VIDEO_Tag deserialize(JsonObject json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        Api_VIDEO_Tag tag = new Api_VIDEO_Tag();
        // Absent or JSON-null keys keep their defaults. A non-numeric id throws, and no tag is
        // returned.
        JsonElement idElem = json.get("id");
        if (idElem != null && !idElem.isJsonNull()) {

            tag.id = idElem.getAsInt();
        }
        JsonElement nameElem = json.get("name");
        if (nameElem != null && !nameElem.isJsonNull()) {

            tag.name = nameElem.getAsString();
        }
        JsonElement tagTypeElem = json.get("tagType");
        if (tagTypeElem != null && !tagTypeElem.isJsonNull()) {

            tag.tagType = tagTypeElem.getAsString();
        }

        return tag;
    }


}
