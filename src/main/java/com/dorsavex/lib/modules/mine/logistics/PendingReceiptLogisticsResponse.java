/*
 * Holds a list of LogisticsDetail plus a closeSpm string and converts both to and from JSON.
 * fromJson parses the list by delegating each element to LogisticsDetail.fromJson. serialize
 * rebuilds the object by calling serialize on each non-null detail. PendingReceiptLogisticsRequest
 * produces this type from the API reply.
 */
package com.dorsavex.lib.modules.mine.logistics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class PendingReceiptLogisticsResponse implements JsonSerializable {
    public List<LogisticsDetail> list;
    public String closeSpm;
    

    public static PendingReceiptLogisticsResponse fromJson(JsonObject jsonObject) {
        // A null or empty reply yields null rather than a response with an empty list, so callers
        // must check for null.
        if (jsonObject == null || jsonObject.isJsonNull() || jsonObject.size() == 0) {
            return null;
        }

        PendingReceiptLogisticsResponse pendingReceiptLogistics = new PendingReceiptLogisticsResponse();

        JsonElement listElement = jsonObject.get("list");
        if (listElement != null && !listElement.isJsonNull()) {
            JsonArray arrayList = listElement.getAsJsonArray();
            int length = arrayList.size();
            // Empty detail objects in the array turn into null entries, because
            // LogisticsDetail.fromJson returns null for them; serialize later drops those nulls.
            pendingReceiptLogistics.list = new ArrayList<LogisticsDetail>(length);
            JsonObject jsonValue;
            for (int i = 0; i < length; i++) {
                jsonValue = arrayList.get(i).getAsJsonObject();
                if (jsonValue != null && !jsonValue.isJsonNull()){
                    pendingReceiptLogistics.list.add(LogisticsDetail.fromJson(jsonValue));
                }
            }
        }

        JsonElement closeSpmElement = jsonObject.get("closeSpm");
        if (closeSpmElement != null && !closeSpmElement.isJsonNull()) {
            pendingReceiptLogistics.closeSpm = closeSpmElement.getAsString();
        }

        return pendingReceiptLogistics;
    }

    @Override
    public JsonObject serialize() {
        JsonObject pendingReceiptLogistics = new JsonObject();

        // A missing list is omitted, while an empty one is written as [].
        if (list != null){
            JsonArray jsonarrayList = new JsonArray();
            for (LogisticsDetail logisticsDetail: list){
                if (logisticsDetail!=null){
                    jsonarrayList.add(logisticsDetail.serialize());
                }
            }
            pendingReceiptLogistics.add("list", jsonarrayList);
        }
        if (closeSpm != null){
            pendingReceiptLogistics.addProperty("closeSpm", this.closeSpm);
        }

        return pendingReceiptLogistics;
    }
}
