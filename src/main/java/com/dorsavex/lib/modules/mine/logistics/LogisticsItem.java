/*
 * Maps one product line of a shipment (ids, image, name, attribute strings, quantity and link)
 * between a JSON object and public fields. fromJson copies each present key, building
 * attributeList element by element, and serialize writes the fields back under the same keys. The
 * four int fields are always written, so absent ids or quantity come back as 0.
 */
package com.dorsavex.lib.modules.mine.logistics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class LogisticsItem implements JsonSerializable {
    /**
     * Read with getAsInt, so a number such as 2.9 is truncated to 2.
     */
    public int itemId;
    public int skuId;
    public int spuId;
    public String image;
    public String originalName;
    public List<String> attributeList;
    public int qty;
    public String linkUrl;


    /**
     * Returns null for null or empty input, which LogisticsDetail then stores as a null entry in
     * skuResponseList.
     */
    public static LogisticsItem fromJson(JsonObject jsonObject) {
        if (jsonObject == null || jsonObject.isJsonNull() || jsonObject.size() == 0) {
            return null;
        }

        LogisticsItem itemInfo = new LogisticsItem();

        JsonElement itemIdElement = jsonObject.get("itemId");
        if (itemIdElement != null && !itemIdElement.isJsonNull()) {
            itemInfo.itemId = itemIdElement.getAsInt();
        }

        JsonElement skuIdElement = jsonObject.get("skuId");
        if (skuIdElement != null && !skuIdElement.isJsonNull()) {
            itemInfo.skuId = skuIdElement.getAsInt();
        }

        JsonElement spuIdElement = jsonObject.get("spuId");
        if (spuIdElement != null && !spuIdElement.isJsonNull()) {
            itemInfo.spuId = spuIdElement.getAsInt();
        }

        JsonElement imageElement = jsonObject.get("image");
        if (imageElement != null && !imageElement.isJsonNull()) {
            itemInfo.image = imageElement.getAsString();
        }

        JsonElement originalNameElement = jsonObject.get("originalName");
        if (originalNameElement != null && !originalNameElement.isJsonNull()) {
            itemInfo.originalName = originalNameElement.getAsString();
        }

        JsonElement attributeListElement = jsonObject.get("attributeList");
        if (attributeListElement != null && !attributeListElement.isJsonNull()) {
            JsonArray arrayAttributeList = attributeListElement.getAsJsonArray();
            int length = arrayAttributeList.size();
            // JSON nulls are kept in place so positions match the source array: ["red", null, "L"]
            // becomes the list ["red", null, "L"].
            itemInfo.attributeList = new ArrayList<String>(length);
            JsonElement jsonValue;
            for (int i = 0; i < length; i++) {
                jsonValue = arrayAttributeList.get(i);
                if (jsonValue != null && !jsonValue.isJsonNull()) {
                    itemInfo.attributeList.add(arrayAttributeList.get(i).getAsString());
                } else {
                    // Inserting at index i is the same as appending here, since every earlier
                    // index added exactly one element, so the size is i at this point.
                    itemInfo.attributeList.add(i, null);
                }
            }
        }
        JsonElement qtyElement = jsonObject.get("qty");
        if (qtyElement != null && !qtyElement.isJsonNull()) {
            itemInfo.qty = qtyElement.getAsInt();
        }

        JsonElement linkUrlElement = jsonObject.get("linkUrl");
        if (linkUrlElement != null && !linkUrlElement.isJsonNull()) {
            itemInfo.linkUrl = linkUrlElement.getAsString();
        }

        return itemInfo;
    }

    @Override
    public JsonObject serialize() {
        JsonObject itemInfo = new JsonObject();

        // Ids and qty go out even when zero, so a parsed item with missing ids serializes with 0
        // for each.
        itemInfo.addProperty("itemId", itemId);
        itemInfo.addProperty("skuId", skuId);
        itemInfo.addProperty("spuId", spuId);
        if (image != null){
            itemInfo.addProperty("image", this.image);
        }
        if (originalName != null){
            itemInfo.addProperty("originalName", this.originalName);
        }
        if (attributeList != null){
            JsonArray jsonarrayAttributeList = new JsonArray();
            // Each string is wrapped in a JsonPrimitive and appended in list order, so the array
            // has one element per list entry.
            for (String str: attributeList){
                jsonarrayAttributeList.add(new JsonPrimitive(str));
            }
            itemInfo.add("attributeList", jsonarrayAttributeList);
        }
        itemInfo.addProperty("qty", qty);
        if (linkUrl != null){
            itemInfo.addProperty("linkUrl", this.linkUrl);
        }

        return itemInfo;
    }
}
