/*
 * Carries a success flag and an optional list of PartnerInfoItem, both mutable through setters;
 * the getter returns the same ArrayList instance that was set or passed in.
 */
package com.dorsavex.lib.modules.mine.partner;

import com.dorsavex.lib.modules.mine.model.PartnerInfoItem;

import java.util.ArrayList;

public class PartnerInfoResult {

    private boolean success;
    private ArrayList<PartnerInfoItem> partnerInfoItems;

    /**
     * Leaves partnerInfoItems null until setPartnerInfoItems is called.
     */
    public PartnerInfoResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PartnerInfoItem> getPartnerInfoItems() {
        return partnerInfoItems;
    }

    public void setPartnerInfoItems(ArrayList<PartnerInfoItem> partnerInfoItems) {
        this.partnerInfoItems = partnerInfoItems;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PartnerInfoResult(boolean success, ArrayList<PartnerInfoItem> partnerInfoItems) {
        this.success = success;
        this.partnerInfoItems = partnerInfoItems;
    }
}
