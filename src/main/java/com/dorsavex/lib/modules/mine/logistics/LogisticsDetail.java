/*
 * Turns one JSON object describing a shipment into a LogisticsDetail and back. fromJson reads each
 * known key on its own. It fills two lists of LogisticsEvent and one list of LogisticsItem through
 * their own fromJson, plus several scalar fields. serialize writes the same keys, so a parsed
 * detail keeps its shape for the fields it knows. Absent or JSON-null keys leave fields at Java
 * defaults: null for strings and lists, 0 for the int code.
 */
package com.dorsavex.lib.modules.mine.logistics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetail implements JsonSerializable {
    /**
     * Read from and written to the key itemLogistcisInfo, spelled that way in both fromJson and
     * serialize; changing only one of them would stop this list from surviving a round trip.
     */
    public List<LogisticsEvent> itemLogisticsInfo;
    public List<LogisticsEvent> internationalContent;
    public String logisticsState;
    /**
     * Primitive, so an absent logisticsStateCode key leaves it 0 and serialize still writes it;
     * callers cannot tell a missing code from a real 0.
     */
    public int logisticsStateCode;
    public List<LogisticsItem> skuResponseList;
    public String subOrderAddress;
    public String subOrderNumber;
    public String logisticsCode;
    public String logisticsCompany;
    public String spm;
    

    /**
     * Returns null for a null or empty object, so an element like {} inside a parent array becomes
     * a null list entry rather than an empty detail. Every key is optional and is looked up
     * independently.
     */
    public static LogisticsDetail fromJson(JsonObject jsonObject) {
        if (jsonObject == null || jsonObject.isJsonNull() || jsonObject.size() == 0) {
            return null;
        }

        LogisticsDetail logisticsDetail = new LogisticsDetail();

        JsonElement itemLogisticsInfoElement = jsonObject.get("itemLogistcisInfo");
        if (itemLogisticsInfoElement != null && !itemLogisticsInfoElement.isJsonNull()) {
            JsonArray arrayItemLogisticsInfo = itemLogisticsInfoElement.getAsJsonArray();
            int length = arrayItemLogisticsInfo.size();
            // Presized to the array length. Entries that parse to null are still added, so the
            // list can hold nulls: [{}, {"time":"x"}] gives two entries, the first null, because
            // LogisticsEvent.fromJson returns null for the empty object.
            logisticsDetail.itemLogisticsInfo = new ArrayList<LogisticsEvent>(length);
            JsonObject jsonValue;
            for (int i = 0; i < length; i++) {
                jsonValue = arrayItemLogisticsInfo.get(i).getAsJsonObject();
                if(jsonValue!=null && !jsonValue.isJsonNull()){
                    logisticsDetail.itemLogisticsInfo.add(LogisticsEvent.fromJson(jsonValue));
                }
            }
        }

        JsonElement internationalContentElement = jsonObject.get("internationalContent");
        if (internationalContentElement != null && !internationalContentElement.isJsonNull()) {
            JsonArray arrayInternationalContent = internationalContentElement.getAsJsonArray();
            int length = arrayInternationalContent.size();
            logisticsDetail.internationalContent = new ArrayList<LogisticsEvent>(length);
            JsonObject jsonValue;
            for (int i = 0; i < length; i++) {
                jsonValue = arrayInternationalContent.get(i).getAsJsonObject();
                if(jsonValue!=null && !jsonValue.isJsonNull()) {
                    logisticsDetail.internationalContent.add(LogisticsEvent.fromJson(jsonValue));
                }
            }
        }

        JsonElement logisticsStateElement = jsonObject.get("logisticsState");
        if (logisticsStateElement != null && !logisticsStateElement.isJsonNull()) {
            // getAsString also accepts numeric or boolean primitives, so a state sent as 3 is
            // stored as "3".
            logisticsDetail.logisticsState = logisticsStateElement.getAsString();
        }

        JsonElement logisticsStateCodeElement = jsonObject.get("logisticsStateCode");
        if (logisticsStateCodeElement != null && !logisticsStateCodeElement.isJsonNull()) {
            // getAsInt also parses a numeric string, so "2" becomes 2.
            logisticsDetail.logisticsStateCode = logisticsStateCodeElement.getAsInt();
        }

        JsonElement skuResponseListElement = jsonObject.get("skuResponseList");
        if (skuResponseListElement != null && !skuResponseListElement.isJsonNull()) {
            JsonArray arraySkuResponseList = skuResponseListElement.getAsJsonArray();
            int length = arraySkuResponseList.size();
            logisticsDetail.skuResponseList = new ArrayList<LogisticsItem>(length);
            JsonObject jsonValue;
            for (int i = 0; i < length; i++) {
                jsonValue = arraySkuResponseList.get(i).getAsJsonObject();
                if(jsonValue!=null && !jsonValue.isJsonNull()) {
                    logisticsDetail.skuResponseList.add(LogisticsItem.fromJson(jsonValue));
                }
            }
        }

        JsonElement subOrderAddressElement = jsonObject.get("subOrderAddress");
        if (subOrderAddressElement != null && !subOrderAddressElement.isJsonNull()) {
            logisticsDetail.subOrderAddress = subOrderAddressElement.getAsString();
        }

        JsonElement subOrderNumberElement = jsonObject.get("subOrderNumber");
        if (subOrderNumberElement != null && !subOrderNumberElement.isJsonNull()) {
            logisticsDetail.subOrderNumber = subOrderNumberElement.getAsString();
        }

        JsonElement logisticsCodeElement = jsonObject.get("logisticsCode");
        if (logisticsCodeElement != null && !logisticsCodeElement.isJsonNull()) {
            logisticsDetail.logisticsCode = logisticsCodeElement.getAsString();
        }
        JsonElement logisticsCompanyElement = jsonObject.get("logisticsCompany");
        if (logisticsCompanyElement != null && !logisticsCompanyElement.isJsonNull()) {
            logisticsDetail.logisticsCompany = logisticsCompanyElement.getAsString();
        }
        JsonElement spmElement = jsonObject.get("spm");
        if (spmElement != null && !spmElement.isJsonNull()) {
            logisticsDetail.spm = spmElement.getAsString();
        }

        // Returned even if no known key matched, as long as the input had at least one key.
        return logisticsDetail;
    }

    @Override
    public JsonObject serialize() {
        // Null fields are left out, and null entries inside the lists are skipped, so a list
        // [null, e] serializes as a one-element array.
        JsonObject logisticsDetail = new JsonObject();

        if (itemLogisticsInfo != null){
            // An empty list still produces an empty array under its key, whereas a null list omits
            // the key entirely.
            JsonArray jsonarrayItemLogisticsInfo = new JsonArray();
            for (LogisticsEvent logistiEvent: itemLogisticsInfo){
                if (logistiEvent!=null ){
                    jsonarrayItemLogisticsInfo.add(logistiEvent.serialize());
                }
            }
            logisticsDetail.add("itemLogistcisInfo", jsonarrayItemLogisticsInfo);
        }
        if (internationalContent != null){
            JsonArray jsonarrayInternationalContent = new JsonArray();
            for (LogisticsEvent logisticsEvent: internationalContent){
                if (logisticsEvent!=null){
                    jsonarrayInternationalContent.add(logisticsEvent.serialize());
                }
            }
            logisticsDetail.add("internationalContent", jsonarrayInternationalContent);
        }
        if (logisticsState != null){
            logisticsDetail.addProperty("logisticsState", this.logisticsState);
        }
        // Written unconditionally because the int field has no null state.
        logisticsDetail.addProperty("logisticsStateCode", logisticsStateCode);
        if (skuResponseList != null){
            JsonArray jsonarraySkuResponseList = new JsonArray();
            for (LogisticsItem logisticsItem: skuResponseList){
                if (logisticsItem!=null){
                    jsonarraySkuResponseList.add(logisticsItem.serialize());
                }
            }
            logisticsDetail.add("skuResponseList", jsonarraySkuResponseList);
        }
        if (subOrderAddress != null){
            logisticsDetail.addProperty("subOrderAddress", this.subOrderAddress);
        }
        if (subOrderNumber != null){
            logisticsDetail.addProperty("subOrderNumber", this.subOrderNumber);
        }
        if (logisticsCode != null){
            logisticsDetail.addProperty("logisticsCode", this.logisticsCode);
        }
        if (logisticsCompany != null){
            logisticsDetail.addProperty("logisticsCompany", this.logisticsCompany);
        }
        if (spm != null){
            logisticsDetail.addProperty("spm", this.spm);
        }

        return logisticsDetail;
    }
}
