/*
 * Holds a returns record with its base data, reasons, attachment list and event history, and
 * converts it to and from a Gson JsonObject. deserialize(String) parses the text and delegates to
 * deserialize(JsonObject), which fills a new instance key by key and hands the nested record and
 * each history entry to their own deserialize methods. serialize mirrors this through each nested
 * serialize. Fields that are null are left out of the output.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class Api_RMACSIDE_FatRma implements JsonSerializable {
    /**
     * 原始RMA数据
     */
    public Api_RMACSIDE_LiteRma liteRma;
    /**
     * 原因
     */
    public String reason;
    /**
     * 详细原因
     */
    public String detailedReason;
    /**
     * 附件
     */
    public List<String> attachments;
    /**
     * RMA事件列表
     */
    public List<Api_RMACSIDE_RmaHistory> rmaHistoryList;

    public static Api_RMACSIDE_FatRma deserialize(String jsonData) {
        // Null or empty text returns null; other text must be a JSON object, or getAsJsonObject
        // throws.
        return jsonData == null || jsonData.length() == 0 ? null : deserialize(new JsonParser().parse(jsonData).getAsJsonObject());
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        if(liteRma != null) json.add("liteRma", liteRma.serialize());
        if(reason != null) json.addProperty("reason", reason);
        if(detailedReason != null) json.addProperty("detailedReason", detailedReason);
        if(attachments != null) {
            JsonArray array = new JsonArray();
            for(String item : attachments) {
                // Each attachment string becomes a JSON string primitive, in list order.
                array.add(new JsonPrimitive(item));
            }
            json.add("attachments", array);
        }
        if(rmaHistoryList != null) {
            JsonArray array = new JsonArray();
            for(Api_RMACSIDE_RmaHistory item : rmaHistoryList) {
                // Null history entries are dropped, so the output array can be shorter than the
                // list.
                if(item != null) {
                    array.add(item.serialize());
                }
            }
            json.add("rmaHistoryList", array);
        }
        return json;
    }

    public static Api_RMACSIDE_FatRma deserialize(JsonObject json) {
        if(json == null || json.isJsonNull()) {
            return null;
        }

        Api_RMACSIDE_FatRma model = new Api_RMACSIDE_FatRma();
        JsonElement elem = null;
        // liteRma
        elem = json.get("liteRma");
        if((elem != null) && (!elem.isJsonNull())) {
            model.liteRma = Api_RMACSIDE_LiteRma.deserialize(elem.getAsJsonObject());
        }

        // reason
        elem = json.get("reason");
        if((elem != null) && (!elem.isJsonNull())) {
            model.reason = elem.getAsString();
        }

        // detailedReason
        elem = json.get("detailedReason");
        if((elem != null) && (!elem.isJsonNull())) {
            model.detailedReason = elem.getAsString();
        }

        // attachments
        elem = json.get("attachments");
        if((elem != null) && (!elem.isJsonNull())) {
            JsonArray jsonArray = elem.getAsJsonArray();
            int length = jsonArray.size();
            // The list is presized to the array length. A JSON null entry is stored as a Java null
            // at its own index; because exactly one item is added per pass, add(i, null) amounts
            // to an append, so list positions match the source array.
            model.attachments = new ArrayList<>(length);
            for(int i = 0; i < length; i++) {
                JsonElement elemData = jsonArray.get(i);
                if(elemData != null && !elemData.isJsonNull()) {
                    model.attachments.add(jsonArray.get(i).getAsString());
                }
                else {
                    model.attachments.add(i, null);
                }
            }
        }

        // rmaHistoryList
        elem = json.get("rmaHistoryList");
        if((elem != null) && (!elem.isJsonNull())) {
            JsonArray jsonArray = elem.getAsJsonArray();
            int length = jsonArray.size();
            model.rmaHistoryList = new ArrayList<>(length);
            for(int i = 0; i < length; i++) {
                JsonElement elemData = jsonArray.get(i);
                // Unlike attachments, JSON null history entries are skipped, so later entries move
                // up. For example, a three-item array with a null in the middle gives a two-item
                // list.
                if(elemData != null && !elemData.isJsonNull()) {
                    model.rmaHistoryList.add(Api_RMACSIDE_RmaHistory.deserialize(elemData.getAsJsonObject()));
                }
            }
        }

        return model;
    }

}
