/*
 * Groups a layer title, its rows and one button into a single object: rows are
 * Api_NodePRODUCT_PersuadedBuyLayerItem and the button is
 * Api_NodePRODUCT_PersuadedBuyLayer_Button, all read and written through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Layer explaining why to buy: its title, text rows and button.
 */
public class Api_NodePRODUCT_PersuadedBuyLayer implements JsonSerializable {

    public String title;
    public List<Api_NodePRODUCT_PersuadedBuyLayerItem> textList;
    /**
     * A null button or textList means that part was never assigned; nothing here supplies a
     * default.
     */
    public Api_NodePRODUCT_PersuadedBuyLayer_Button button;

    public static Api_NodePRODUCT_PersuadedBuyLayer deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PersuadedBuyLayer.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
