/*
 * Holds a full returns record: the base record, reason and attachment strings, event history, two
 * address blocks, product info and order info. deserialize(String) parses the text and delegates
 * to deserialize(JsonObject), which creates an instance and fills it key by key, passing each
 * nested object to its class's own deserialize. serialize rebuilds the same keys through each
 * nested serialize. A null field is left out of the output, and a missing or JSON null key leaves
 * the field null, so absent and null are treated alike in both directions.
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

public class Api_RMA_FatRma implements JsonSerializable {
    /**
     * rma信息
     */
    public Api_RMA_Rma rma;
    /**
     * 详细原因
     */
    public List<String> detailedReasons;
    /**
     * 附件
     */
    public List<String> attachments;
    /**
     * RMA事件列表
     */
    public List<Api_RMA_RmaHistory> rmaHistory;
    /**
     * 退货收件人地址信息
     */
    public Api_RMA_ReturnAddressInfo returnAddressInfo;
    /**
     * 我们的收件人信息
     */
    public Api_RMA_RmaReceiveAddressInfo rmaReceiveAddressInfo;
    /**
     * product 信息
     */
    public Api_RMA_RmaProductInfo productInfo;
    /**
     * 订单信息
     */
    public Api_RMA_RmaOrderInfo orderInfo;

    public static Api_RMA_FatRma deserialize(String jsonData) {
        // Null or empty text returns null without parsing; any other text must hold a JSON object,
        // or getAsJsonObject throws.
        return jsonData == null || jsonData.length() == 0 ? null : deserialize(new JsonParser().parse(jsonData).getAsJsonObject());
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        if(rma != null) json.add("rma", rma.serialize());
        if(detailedReasons != null) {
            JsonArray array = new JsonArray();
            for(String item : detailedReasons) {
                // Reasons are written as JSON strings in list order; attachments below follow the
                // same steps.
                array.add(new JsonPrimitive(item));
            }
            json.add("detailedReasons", array);
        }
        if(attachments != null) {
            JsonArray array = new JsonArray();
            for(String item : attachments) {
                array.add(new JsonPrimitive(item));
            }
            json.add("attachments", array);
        }
        if(rmaHistory != null) {
            JsonArray array = new JsonArray();
            for(Api_RMA_RmaHistory item : rmaHistory) {
                // Null history entries are skipped when writing, so the array may hold fewer items
                // than the list.
                if(item != null) {
                    array.add(item.serialize());
                }
            }
            json.add("rmaHistory", array);
        }
        // Each of the four nested blocks is written as a child object only when set, using that
        // block's own serialize.
        if(returnAddressInfo != null) json.add("returnAddressInfo", returnAddressInfo.serialize());
        if(rmaReceiveAddressInfo != null) json.add("rmaReceiveAddressInfo", rmaReceiveAddressInfo.serialize());
        if(productInfo != null) json.add("productInfo", productInfo.serialize());
        if(orderInfo != null) json.add("orderInfo", orderInfo.serialize());
        return json;
    }

    public static Api_RMA_FatRma deserialize(JsonObject json) {
        // An empty object is accepted and yields an instance with every field null.
        if(json == null || json.isJsonNull()) {
            return null;
        }

        Api_RMA_FatRma model = new Api_RMA_FatRma();
        JsonElement elem = null;
        // rma
        elem = json.get("rma");
        // A present value must be a JSON object; otherwise Gson's getAsJsonObject throws and no
        // instance is returned.
        if((elem != null) && (!elem.isJsonNull())) {
            model.rma = Api_RMA_Rma.deserialize(elem.getAsJsonObject());
        }

        // detailedReasons
        elem = json.get("detailedReasons");
        if((elem != null) && (!elem.isJsonNull())) {
            JsonArray jsonArray = elem.getAsJsonArray();
            int length = jsonArray.size();
            // The list is presized to the array length, and JSON null items become Java nulls at
            // the same index. One item is added per pass, so add(i, null) appends. For example, a
            // three-item array with a null in the middle gives a three-item list with null at
            // index 1.
            model.detailedReasons = new ArrayList<>(length);
            for(int i = 0; i < length; i++) {
                JsonElement elemData = jsonArray.get(i);
                if(elemData != null && !elemData.isJsonNull()) {
                    model.detailedReasons.add(jsonArray.get(i).getAsString());
                }
                else {
                    model.detailedReasons.add(i, null);
                }
            }
        }

        // attachments
        elem = json.get("attachments");
        if((elem != null) && (!elem.isJsonNull())) {
            JsonArray jsonArray = elem.getAsJsonArray();
            int length = jsonArray.size();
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

        // rmaHistory
        elem = json.get("rmaHistory");
        if((elem != null) && (!elem.isJsonNull())) {
            JsonArray jsonArray = elem.getAsJsonArray();
            int length = jsonArray.size();
            model.rmaHistory = new ArrayList<>(length);
            for(int i = 0; i < length; i++) {
                JsonElement elemData = jsonArray.get(i);
                // JSON null history items are dropped rather than kept as nulls, so a three-item
                // array with a null in the middle gives a two-item list whose indexes no longer
                // match the array.
                if(elemData != null && !elemData.isJsonNull()) {
                    model.rmaHistory.add(Api_RMA_RmaHistory.deserialize(elemData.getAsJsonObject()));
                }
            }
        }

        // returnAddressInfo
        elem = json.get("returnAddressInfo");
        if((elem != null) && (!elem.isJsonNull())) {
            // The address, product and order blocks are each optional and delegated to their own
            // classes; any block left absent or JSON null stays null.
            model.returnAddressInfo = Api_RMA_ReturnAddressInfo.deserialize(elem.getAsJsonObject());
        }

        // rmaReceiveAddressInfo
        elem = json.get("rmaReceiveAddressInfo");
        if((elem != null) && (!elem.isJsonNull())) {
            model.rmaReceiveAddressInfo = Api_RMA_RmaReceiveAddressInfo.deserialize(elem.getAsJsonObject());
        }

        // productInfo
        elem = json.get("productInfo");
        if((elem != null) && (!elem.isJsonNull())) {
            model.productInfo = Api_RMA_RmaProductInfo.deserialize(elem.getAsJsonObject());
        }

        // orderInfo
        elem = json.get("orderInfo");
        if((elem != null) && (!elem.isJsonNull())) {
            model.orderInfo = Api_RMA_RmaOrderInfo.deserialize(elem.getAsJsonObject());
        }

        return model;
    }

}
