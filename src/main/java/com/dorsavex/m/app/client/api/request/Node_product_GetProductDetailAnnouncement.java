/*
 * Builds the node_product.getProductDetailAnnouncement request from a product id and the delivery
 * region's names and ids, with setters for estimated ship days and ship time, and deserializes the
 * reply into the announcement response. Each region field is optional on its own, so names may be
 * sent without ids or the reverse.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailAnnouncementResponse;

/**
 * Fetches the announcements of a product's detail page for the delivery region.
 */
public class Node_product_GetProductDetailAnnouncement extends ApiCall<Api_NodePRODUCT_GetProductDetailAnnouncementResponse> {

    public Node_product_GetProductDetailAnnouncement(int productId, String provinceName, String cityName, String regionName, String provinceId, String cityId, String regionId) {
        super("node_product.getProductDetailAnnouncement", 0);
        setOrigin("node");
        params.put("productId", String.valueOf(productId));
        // Each of the six region strings is checked separately, so a null city does not stop the
        // province or region from being sent.
        if (provinceName != null) {
            params.put("provinceName", provinceName);
        }
        if (cityName != null) {
            params.put("cityName", cityName);
        }
        if (regionName != null) {
            params.put("regionName", regionName);
        }
        if (provinceId != null) {
            params.put("provinceId", provinceId);
        }
        if (cityId != null) {
            params.put("cityId", cityId);
        }
        if (regionId != null) {
            params.put("regionId", regionId);
        }
    }

    public void setEstimatedShipDays(int estimatedShipDays) {
        // Unlike the string setter, this one has no null case and always writes, so 0 days is sent
        // as "0".
        params.put("estimatedShipDays", String.valueOf(estimatedShipDays));
    }

    public void setEstimatedShipTime(String estimatedShipTime) {
        if (estimatedShipTime != null) {
            params.put("estimatedShipTime", estimatedShipTime);
        }
    }

    @Override
    protected Api_NodePRODUCT_GetProductDetailAnnouncementResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodePRODUCT_GetProductDetailAnnouncementResponse::deserialize);
    }
}
