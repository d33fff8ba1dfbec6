/*
 * Wraps the response's list of gift activities so the whole list can travel in a single
 * TYPE_GIFT_LIST cart row rather than one row per activity.
 */
package com.dorsavex.module.cart.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_GiftActivityInfo;

import java.util.List;

public class GiftInfoList {
    private List<Api_NodeCART_GiftActivityInfo> baseData;

    private GiftInfoList(){

    }

    public static GiftInfoList create(List<Api_NodeCART_GiftActivityInfo> baseData){
        GiftInfoList instance = new GiftInfoList();
        instance.baseData = baseData;
        return instance;
    }


    public List<Api_NodeCART_GiftActivityInfo> getBaseData() {
        return baseData;
    }

    public void setBaseData(List<Api_NodeCART_GiftActivityInfo> baseData) {
        this.baseData = baseData;
    }
}
