/*
 * Recommended-product model that maps to and from a Gson JsonObject by hand. fromJsonObject reads
 * each known key when it is present and not JSON null, and otherwise leaves the field at its Java
 * default. serialize writes the fields back under the same keys. Three JSON keys differ from the
 * field names: productName1, productName2 and isCrowdfunding map to productNameLine1,
 * productNameLine2 and crowdfunding. The nested saleInfo is handled by Api_PRODUCT_StockPrice3's
 * own deserialize and serialize.
 */
package com.milania.common.recommend.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_StockPrice3;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

public class RecProduct implements JsonSerializable {

    public String imageUrl;
    public int productId;
    public String productName;
    public String productNameLine1;
    public String productNameLine2;
    public String secondTitle;
    public boolean crowdfunding;
    public List<String> tagList;
    public String linkUrl;
    public String recommendationSource;
    public String recommendationExplanation;
    public boolean hasSimilar;

    public String relativeLinkUrl;
    public String similarLinkUrl;
    public Api_PRODUCT_StockPrice3 saleInfo;

    public String spm;
    public String extrapayload;

    /**
     * Returns null for a null or JSON-null input. Any other object yields a RecProduct, even when
     * none of its keys match.
     */
    public static RecProduct fromJsonObject(final JsonObject jsonObject) {
        if (jsonObject == null || jsonObject.isJsonNull()) {
            return null;
        }

        RecProduct result = new RecProduct();

        JsonElement imageUrlEle = jsonObject.get("imageUrl");
        if (imageUrlEle != null && !imageUrlEle.isJsonNull()) result.imageUrl = imageUrlEle.getAsString();

        JsonElement productIdEle = jsonObject.get("productId");
        // A missing productId leaves 0, and getAsInt throws if the element cannot be read as an
        // int.
        if (productIdEle != null && !productIdEle.isJsonNull()) result.productId = productIdEle.getAsInt();

        JsonElement productNameEle = jsonObject.get("productName");
        if (productNameEle != null && !productNameEle.isJsonNull()) result.productName = productNameEle.getAsString();

        // The JSON key is productName1 while the field is productNameLine1; serialize uses the
        // same key.
        JsonElement productName1Ele = jsonObject.get("productName1");
        if (productName1Ele != null && !productName1Ele.isJsonNull()) result.productNameLine1 = productName1Ele.getAsString();

        JsonElement productName2Ele = jsonObject.get("productName2");
        if (productName2Ele != null && !productName2Ele.isJsonNull()) result.productNameLine2 = productName2Ele.getAsString();

        JsonElement secondTitleEle = jsonObject.get("secondTitle");
        if (secondTitleEle != null && !secondTitleEle.isJsonNull()) result.secondTitle = secondTitleEle.getAsString();

        // The JSON key isCrowdfunding fills the field crowdfunding.
        JsonElement isCrowdfundingEle = jsonObject.get("isCrowdfunding");
        if (isCrowdfundingEle != null && !isCrowdfundingEle.isJsonNull()) result.crowdfunding = isCrowdfundingEle.getAsBoolean();

        JsonElement tagListEle = jsonObject.get("tagList");
        if (tagListEle != null && !tagListEle.isJsonNull()) {
            // getAsJsonArray throws IllegalStateException if tagList is not an array.
            JsonArray jsonArray = tagListEle.getAsJsonArray();
            int len = jsonArray.size();
            // The list ends up with exactly len entries, one per array element.
            result.tagList = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                // Null or JSON-null elements become null entries, so each tag keeps its index. For
                // example, ["a", null, "b"] gives [a, null, b].
                if (jsonArray.get(i) != null && !jsonArray.get(i).isJsonNull()) {
                    result.tagList.add(jsonArray.get(i).getAsString());
                } else {
                    // Adding at index i is the same as appending, because i entries are already
                    // present.
                    result.tagList.add(i, null);
                }
            }
        }

        JsonElement linkUrlEle = jsonObject.get("linkUrl");
        if (linkUrlEle != null && !linkUrlEle.isJsonNull()) result.linkUrl = linkUrlEle.getAsString();

        JsonElement recommendationSourceEle = jsonObject.get("recommendationSource");
        if (recommendationSourceEle != null && !recommendationSourceEle.isJsonNull()) result.recommendationSource = recommendationSourceEle.getAsString();

        JsonElement recommendationExplanationEle = jsonObject.get("recommendationExplanation");
        if (recommendationExplanationEle != null && !recommendationExplanationEle.isJsonNull()) result.recommendationExplanation = recommendationExplanationEle.getAsString();

        JsonElement hasSimilarEle = jsonObject.get("hasSimilar");
        if (hasSimilarEle != null && !hasSimilarEle.isJsonNull()) result.hasSimilar = hasSimilarEle.getAsBoolean();

        JsonElement relativeLinkUrlEle = jsonObject.get("relativeLinkUrl");
        if (relativeLinkUrlEle != null && !relativeLinkUrlEle.isJsonNull()) result.relativeLinkUrl = relativeLinkUrlEle.getAsString();

        JsonElement similarLinkUrlEle = jsonObject.get("similarLinkUrl");
        if (similarLinkUrlEle != null && !similarLinkUrlEle.isJsonNull()) result.similarLinkUrl = similarLinkUrlEle.getAsString();

        JsonElement saleInfoEle = jsonObject.get("saleInfo");
        // Nested parsing is delegated; getAsJsonObject throws if saleInfo is not an object.
        if (saleInfoEle != null && !saleInfoEle.isJsonNull()) result.saleInfo = Api_PRODUCT_StockPrice3.deserialize(saleInfoEle.getAsJsonObject());

        JsonElement spmEle = jsonObject.get("spm");
        if (spmEle != null && !spmEle.isJsonNull()) result.spm = spmEle.getAsString();

        JsonElement extrapayloadEle = jsonObject.get("extrapayload");
        if (extrapayloadEle != null && !extrapayloadEle.isJsonNull()) result.extrapayload = extrapayloadEle.getAsString();

        return result;
    }

    @Override
    public JsonObject serialize() {
        // Null reference fields are left out, but productId, isCrowdfunding and hasSimilar are
        // always written. A round trip therefore turns a missing number or boolean into 0 or
        // false.
        JsonObject jsonObject = new JsonObject();
        if (imageUrl != null) jsonObject.addProperty("imageUrl", imageUrl);
        jsonObject.addProperty("productId", productId);
        if (productName != null) jsonObject.addProperty("productName", productName);
        if (productNameLine1 != null) jsonObject.addProperty("productName1", productNameLine1);
        if (productNameLine2 != null) jsonObject.addProperty("productName2", productNameLine2);
        if (secondTitle != null) jsonObject.addProperty("secondTitle", secondTitle);
        jsonObject.addProperty("isCrowdfunding", crowdfunding);
        // tagList is written only when it is not null, and an empty list writes an empty array.
        if (tagList != null) {
            JsonArray jsonArray = new JsonArray();
            for (String tag : tagList) {
                jsonArray.add(new JsonPrimitive(tag));
            }
            jsonObject.add("tagList", jsonArray);
        }
        if (linkUrl != null) jsonObject.addProperty("linkUrl", linkUrl);
        if (recommendationSource != null) jsonObject.addProperty("recommendationSource", recommendationSource);
        if (recommendationExplanation != null) jsonObject.addProperty("recommendationExplanation", recommendationExplanation);
        jsonObject.addProperty("hasSimilar", hasSimilar);
        if (relativeLinkUrl != null) jsonObject.addProperty("relativeLinkUrl", relativeLinkUrl);
        if (similarLinkUrl != null) jsonObject.addProperty("similarLinkUrl", similarLinkUrl);
        // saleInfo is written as the JsonObject returned by its own serialize.
        if (saleInfo != null) jsonObject.add("saleInfo", saleInfo.serialize());
        if (spm != null) jsonObject.addProperty("spm", spm);
        if (extrapayload != null) jsonObject.addProperty("extrapayload", extrapayload);

        return jsonObject;
    }
}
