/*
 * Describes the rendered cart through its gift activities, banner entries, a persuadeBuyInfo
 * text-url object, a VIP upgrade offer, cart-wide select flags, the selected count and the list of
 * Api_NodeCART_CartGroup, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The shopping cart as shown: groups of items, gifts, banners and the selection state.
 */
public class Api_NodeCART_RenderShoppingCartResp implements JsonSerializable {

    public List<Api_NodeCART_GiftActivityInfo> giftActivityInfoList;
    public List<Api_NodeURDM_ResourceContentEntity> bannerEntity;
    public Api_NodeSHOPPINGCART_CommonTextUrl persuadeBuyInfo;
    public Api_NodeSHOPPINGCART_VipUpgradeActivityInfo vipUpgradeActivityInfo;
    public boolean canAllSelect;
    public boolean allSelected;
    /**
     * Kept apart from the groups; nothing here recounts it from the selected items.
     */
    public int selectedQty;
    /**
     * This class does no sorting of the groups itself.
     */
    public List<Api_NodeCART_CartGroup> sortedCartGroups;

    public static Api_NodeCART_RenderShoppingCartResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCART_RenderShoppingCartResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
