/*
 * Holds one barcode lookup result and converts it to and from a Gson JsonObject with the same key
 * names. fromJson reads whatever keys are present and leaves the rest at Java defaults, while
 * serialize always writes the three int ids and writes the other fields only when they are set.
 * The indicator list is delegated element by element to Api_PRODUCT_Indicator's deserialize and
 * serialize. Both directions share one date pattern, so updateTime survives a round trip only to
 * whole seconds.
 */
package com.dorsavex.lib.modules.qr.barcode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Indicator;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BarcodeInfo implements JsonSerializable {
    public int spuId;
    public int skuId;
    public String barcode;
    public Date updateTime;
    public String productType;
    public List<Api_PRODUCT_Indicator> indicators;
    public int ownerSupplierId;
    public String ownerSupplierName;

    /**
     * Returns null for a null, JSON-null or empty object, so callers must handle a null result
     * even when the call itself succeeded; a key of the wrong type makes a getAs call throw, and
     * that exception leaves this method.
     */
    public static BarcodeInfo fromJson(JsonObject jobj) {
        if(jobj== null || jobj.isJsonNull()||jobj.size()==0){
            return null;
        }

        BarcodeInfo barcodeInfo = new BarcodeInfo();
        JsonElement spuId = jobj.get("spuId");
        // A missing or JSON-null key keeps the default, so an absent spuId reads as 0 and cannot
        // be told apart from a real 0.
        if (spuId !=null&&!spuId.isJsonNull()) {
            barcodeInfo.spuId= spuId.getAsInt();
        }

        JsonElement skuId = jobj.get("skuId");
        if (skuId !=null&&!skuId.isJsonNull()) {
            barcodeInfo.skuId= skuId.getAsInt();
        }

        JsonElement barcode = jobj.get("barcode");
        if (barcode !=null&&!barcode.isJsonNull()) {
            barcodeInfo.barcode= barcode.getAsString();
        }

        JsonElement updateTime = jobj.get("updateTime");
        if (updateTime !=null&&!updateTime.isJsonNull()) {
            try {
                // Parsing uses the default time zone and seconds precision; text in any other
                // format prints a stack trace and leaves updateTime null instead of failing the
                // whole object.
                barcodeInfo.updateTime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(updateTime.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        JsonElement productType = jobj.get("productType");
        if (productType !=null&&!productType.isJsonNull()) {
            barcodeInfo.productType = productType.getAsString();
        }

        JsonElement indicatorList = jobj.get("indicatorList");
        if (indicatorList !=null&&!indicatorList.isJsonNull()) {
            JsonArray array = indicatorList.getAsJsonArray();
            final int n = array.size();
            // The list is created whenever the key is present, so an empty JSON array gives an
            // empty list, while a missing key leaves indicators null.
            barcodeInfo.indicators = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                JsonObject jo = array.get(i).getAsJsonObject();
                if(jo==null||jo.isJsonNull()){
                    continue;
                }
                barcodeInfo.indicators.add(Api_PRODUCT_Indicator.deserialize(jo));
            }
        }

        JsonElement ownerSupplierId = jobj.get("ownerSupplierId");
        if (ownerSupplierId !=null&&!ownerSupplierId.isJsonNull()) {
            barcodeInfo.ownerSupplierId= ownerSupplierId.getAsInt();
        }

        JsonElement ownerSupplierName = jobj.get("ownerSupplierName");
        if (ownerSupplierName !=null&&!ownerSupplierName.isJsonNull()) {
            barcodeInfo.ownerSupplierName= ownerSupplierName.getAsString();
        }

        return barcodeInfo;
    }


    @Override
    public JsonObject serialize() {
        JsonObject o = new JsonObject();
        o.addProperty("spuId", spuId);
        o.addProperty("skuId", skuId);
        if (barcode != null) {
            o.addProperty("barcode", barcode);
        }
        if(updateTime !=null){
            // Formatting drops milliseconds, so a Date carrying 500 ms reads back through fromJson
            // as the same second with 0 ms.
            o.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(updateTime));
        }
        if (productType != null) {
            o.addProperty("productType", productType);
        }
        // A null list omits indicatorList entirely, whereas an empty list writes an empty array;
        // null entries inside the list are skipped, so the array can be shorter than the list.
        if (indicators != null) {
            JsonArray array = new JsonArray();
            for (Api_PRODUCT_Indicator a : indicators) {
                if (a != null) {
                    array.add(a.serialize());
                }
            }
            o.add("indicatorList", array);
        }
        o.addProperty("ownerSupplierId", ownerSupplierId);
        if(ownerSupplierName != null){
            o.addProperty("ownerSupplierName",ownerSupplierName);
        }
        return o;
    }
}
