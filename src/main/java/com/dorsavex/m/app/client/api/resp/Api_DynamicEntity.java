/*
 * Lets a field typed only as JsonSerializable be written and read back by storing the payload next
 * to its own class name. Gson applies the nested Wire adapter wherever it handles this class.
 * Wire's serialize emits typeName, entityType and entity, and its deserialize reverses this by
 * loading the named class from this package and reading entity through ApiJson.read. The round
 * trip holds only for entity classes in this package whose simple name starts with Api.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.lang.reflect.Type;

/**
 * One entry of a mixed list: typeName names the kind of entry ("ImageInfo", "SegmentInfo", ...)
 * and entity holds it as its own Api_ class. The same typeName stands for classes of different
 * services, so on the wire the entity's class is named by entityType, the simple name of an Api_
 * class of this package; an unknown or missing entityType leaves entity null.
 */
@JsonAdapter(Api_DynamicEntity.Wire.class)
public class Api_DynamicEntity implements JsonSerializable {

    public String typeName;
    public JsonSerializable entity;

    public static Api_DynamicEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_DynamicEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }

    static final class Wire implements JsonSerializer<Api_DynamicEntity>, JsonDeserializer<Api_DynamicEntity> {

        @Override
        public JsonElement serialize(Api_DynamicEntity src, Type type, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            if (src.typeName != null) json.addProperty("typeName", src.typeName);
            if (src.entity != null) {
                // getSimpleName gives a name such as Api_NFT_ImageVO, which is exactly the suffix
                // deserialize appends to this package's name, so the two sides must stay in step.
                json.addProperty("entityType", src.entity.getClass().getSimpleName());
                json.add("entity", src.entity.serialize());
            }
            return json;
        }

        @Override
        public Api_DynamicEntity deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonObject json = element.getAsJsonObject();
            Api_DynamicEntity result = new Api_DynamicEntity();
            result.typeName = text(json, "typeName");
            String entityType = text(json, "entityType");
            JsonElement entity = json.get("entity");
            // All four conditions must hold, or entity stays null: a missing or JSON-null
            // entityType, a name not starting with Api, and an entity that is absent or not an
            // object are all skipped.
            if (entityType != null && entityType.startsWith("Api") && entity != null && entity.isJsonObject()) {
                try {
                    // With entityType Api_NFT_ImageVO this loads
                    // com.dorsavex.m.app.client.api.resp.Api_NFT_ImageVO, so classes from other
                    // packages cannot be reached.
                    Class<?> c = Class.forName(Api_DynamicEntity.class.getPackage().getName() + "." + entityType);
                    // Guards the cast below: a class that is found by name but does not implement
                    // JsonSerializable is ignored rather than cast.
                    if (JsonSerializable.class.isAssignableFrom(c)) {
                        result.entity = (JsonSerializable) ApiJson.read(entity.getAsJsonObject(), c);
                    }
                } catch (ClassNotFoundException e) {
                    // an entity of a class this client does not know stays null
                }
            }
            return result;
        }

        /**
         * Absent keys and JSON null both become Java null; any other element is read with
         * getAsString.
         */
        private static String text(JsonObject json, String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
