/*
 * Holds what one cart screen needs after a server call: the raw response, the flattened row list,
 * and values copied out of the response such as the select-all flags, the selected quantity, the
 * valid item ids, and the banner, advice and upgrade entries. CartService creates it with the
 * constructor and then fills the rest through setters. Nothing here derives one field from
 * another, so each value is exactly what the builder stored.
 */
package com.dorsavex.module.cart.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPPINGCART_CommonTextUrl;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPPINGCART_VipUpgradeActivityInfo;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;

import java.util.HashMap;
import java.util.List;

public class CartRenderResult {
    Api_NodeCART_RenderShoppingCartResp baseData;
    /**
     * This is the same list object that buildRenderResult keeps appending to after construction,
     * so rows added later appear here too.
     */
    List<CartItem> items;
    private boolean canSelectAll;//是否可以全选
    private boolean allSelected;//是否全选
    private int selectSkuCount;//选中的sku数量
    /**
     * Cart item ids of every sku in groups other than INVALID, in group order; invalid items are
     * left out.
     */
    private List<String> validCartItemIdList;//当前可用的cartItemId
    private Api_NodeSHOPPINGCART_CommonTextUrl adviseBuyEntity;//提示装信息
    /**
     * buildRenderResult sets this only when the response holds a banner with the one resourceId it
     * looks for.
     */
    private Api_URDM_ResourceContentEntity bannerEntity;//购物车banner
    private Api_NodeSHOPPINGCART_VipUpgradeActivityInfo vipUpgradeInCart;//购物车版本vip升级活动

    public CartRenderResult(Api_NodeCART_RenderShoppingCartResp baseData,List<CartItem> items){
        this.baseData = baseData;
        this.items = items;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public boolean isCanSelectAll() {
        return canSelectAll;
    }

    public Api_NodeSHOPPINGCART_CommonTextUrl getAdviseBuyEntity() {
        return adviseBuyEntity;
    }

    public Api_URDM_ResourceContentEntity getBannerEntity() {
        return bannerEntity;
    }

    public Api_NodeCART_RenderShoppingCartResp getBaseData() {
        return baseData;
    }

    public List<CartItem> getItems() {
        return items;
    }

    /**
     * 选中的sku总数量
     */
    public int getSelectSkuCount(){
        return selectSkuCount;
    }

    public List<String> getValidCartItemIdList() {
        return validCartItemIdList;
    }

    public Api_NodeSHOPPINGCART_VipUpgradeActivityInfo getVipUpgradeInCart() {
        return vipUpgradeInCart;
    }

    public void setAdviseBuyEntity(Api_NodeSHOPPINGCART_CommonTextUrl adviseBuyEntity) {
        this.adviseBuyEntity = adviseBuyEntity;
    }

    /**
     * Writes allSelected, even though the setter's name differs from the field and from
     * isAllSelected.
     */
    public void setAllSelect(boolean allSelect) {
        this.allSelected = allSelect;
    }

    public void setBannerEntity(Api_URDM_ResourceContentEntity bannerEntity) {
        this.bannerEntity = bannerEntity;
    }

    public void setBaseData(Api_NodeCART_RenderShoppingCartResp baseData) {
        this.baseData = baseData;
    }

    public void setCanSelectAll(boolean canSelectAll) {
        this.canSelectAll = canSelectAll;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setLoadCoupon(boolean loadCoupon) {
    }
    private HashMap<Integer, Boolean> mapCoupon;

    public HashMap<Integer, Boolean> getMapCoupon() {
        return mapCoupon;
    }

    public void setMapCoupon(HashMap<Integer, Boolean> mapCoupon) {
        this.mapCoupon = mapCoupon;
    }

    public void setSelectSkuCount(int selectSkuCount) {
        this.selectSkuCount = selectSkuCount;
    }

    public void setValidCartItemIdList(List<String> validCartItemIdList) {
        this.validCartItemIdList = validCartItemIdList;
    }

    public void setVipUpgradeInCart(Api_NodeSHOPPINGCART_VipUpgradeActivityInfo vipUpgradeInCart) {
        this.vipUpgradeInCart = vipUpgradeInCart;
    }
}
