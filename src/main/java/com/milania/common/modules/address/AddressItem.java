/*
 * Holds one saved address record together with a selected flag; AddressPicker's list receives
 * these items and hands the chosen one back through AddressSelectListener.
 */
package com.milania.common.modules.address;

import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;

public class AddressItem {
    private boolean selected;
    private Api_USER_RecAddressInfo addressInfo;

    public boolean isSelected() {
        return selected;
    }

    public Api_USER_RecAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(Api_USER_RecAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * The setter is named setSelect while the getter is isSelected, so callers must use this exact
     * name.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
    }
}
