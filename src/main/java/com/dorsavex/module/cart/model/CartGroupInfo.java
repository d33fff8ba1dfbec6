/*
 * Wraps one cart group from the server response with the client-side state its header row needs:
 * whether it is selected, whether it can be selected, and the dash-joined ids of its selectable
 * items. Instances come only from create, so baseData is set first and the flags are filled in
 * afterwards.
 */
package com.dorsavex.module.cart.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_CartGroup;

public class CartGroupInfo {
    private Api_NodeCART_CartGroup baseData;
    private boolean select;//是否选中
    /**
     * Defaults to empty, not null; buildRenderResult replaces it with the ids joined by '-'.
     */
    private String validCartItemIds = "";
    private boolean canSelect;//是否可选中

    private CartGroupInfo(){

    }

    public static CartGroupInfo create(Api_NodeCART_CartGroup baseData){
        CartGroupInfo instance = new CartGroupInfo();
        instance.baseData = baseData;
        return instance;
    }

    public boolean isSelect() {
        return select;
    }

    public Api_NodeCART_CartGroup getBaseData() {
        return baseData;
    }

    public String getValidCartItemIds() {
        return validCartItemIds;
    }

    public void setBaseData(Api_NodeCART_CartGroup baseData) {
        this.baseData = baseData;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValidCartItemIds(String validCartItemIds) {
        this.validCartItemIds = validCartItemIds;
    }

    public boolean isCanSelect() {
        return canSelect;
    }
}
