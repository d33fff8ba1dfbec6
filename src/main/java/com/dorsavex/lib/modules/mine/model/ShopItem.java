/*
 * Wraps one supplier shop response in a row model, adding a position and a collectRecommendation
 * flag. The view type passes straight to ItemViewType. The shop info object is stored and returned
 * as the same reference, not copied.
 */
package com.dorsavex.lib.modules.mine.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeSUPPLIERSHOP_SupplierShopInfo;
import com.milania.common.adapter.item.ItemViewType;

public class ShopItem extends ItemViewType {
    private boolean collectRecommendation;
    /**
     * Position is only stored; nothing here keeps it in step with the item's place in a list.
     */
    private int position;
    private Api_NodeSUPPLIERSHOP_SupplierShopInfo shopInfo;

    public ShopItem(int type) {
        super(type);
    }

    public boolean isCollectRecommendation() {
        return this.collectRecommendation;
    }

    public int getPosition() {
        return this.position;
    }

    public Api_NodeSUPPLIERSHOP_SupplierShopInfo getShopInfo() {
        return this.shopInfo;
    }

    public void setCollectRecommendation(boolean collectRecommendation) {
        this.collectRecommendation = collectRecommendation;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShopInfo(Api_NodeSUPPLIERSHOP_SupplierShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
