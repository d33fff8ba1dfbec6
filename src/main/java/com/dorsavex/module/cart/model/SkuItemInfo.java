/*
 * Wraps one valid server sku with the display state its row needs: whether a group title comes
 * before it, whether its quantity can go up or down and, when it cannot, the text saying why.
 * buildRenderResult creates it with create, then sets the price style, the add and cut flags,
 * their reasons and the group's id list before wrapping it in a CartItem.
 */
package com.dorsavex.module.cart.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;

import java.util.List;

public class SkuItemInfo {
    private Api_NodeCART_SkuInfo baseData;
    /**
     * True when the owning group has a non-blank groupName, which is also exactly when an activity
     * header row comes before this row.
     */
    private boolean hasTitle;
    private boolean canAddSku;
    private boolean canCutSku;
    /**
     * buildRenderResult sets this only when canAddSku is false; otherwise it stays null. The cut
     * reason follows the same rule.
     */
    private String canAddSkuNotReason;
    private String canCutSkuNotReason;
    /**
     * Copied from the server group; for example "COMBO" locks quantity editing.
     */
    private String groupType;
    /**
     * Shared by every sku of the same group, so once the build finishes each row holds all cart
     * item ids of its group, not only the ones before it.
     */
    private List<String> actValidCartItemIdList;
    private boolean showVipPriceStyle;
    private boolean canShowFullGift;

    private SkuItemInfo(){

    }

    public static SkuItemInfo create(Api_NodeCART_SkuInfo baseData,String groupType,boolean showTitle){
        SkuItemInfo instance = new SkuItemInfo();
        instance.baseData = baseData;
        instance.setHasTitle(showTitle);
        instance.groupType = groupType;
        return instance;
    }

    public boolean isCanCutSku(){
        return canCutSku;
    }

    public boolean isCanShowFullGift() {
        return canShowFullGift;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public boolean isShowVipPriceStyle() {
        return showVipPriceStyle;
    }

    public List<String> getActValidCartItemIdList() {
        return actValidCartItemIdList;
    }

    public Api_NodeCART_SkuInfo getBaseData() {
        return baseData;
    }

    public String getCanAddSku_NotReson() {
        return canAddSkuNotReason;
    }

    public String getCanCutSku_NotReson() {
        return canCutSkuNotReason;
    }


    public String getGroupType() {
        return groupType;
    }

    public void setActValidCartItemIdList(List<String> actValidCartItemIdList) {
        this.actValidCartItemIdList = actValidCartItemIdList;
    }

    public void setBaseData(Api_NodeCART_SkuInfo baseData) {
        this.baseData = baseData;
    }

    public void setCanAddSku(boolean canAddSku) {
        this.canAddSku = canAddSku;
    }

    public void setCanAddSku_NotReson(String canAddSku_NotReson) {
        this.canAddSkuNotReason = canAddSku_NotReson;
    }

    public void setCanCutSku(boolean canCutSku) {
        this.canCutSku = canCutSku;
    }

    public void setCanCutSku_NotReson(String canCutSku_NotReson) {
        this.canCutSkuNotReason = canCutSku_NotReson;
    }

    public void setCanShowFullGift(boolean canShowFullGift) {
        this.canShowFullGift = canShowFullGift;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setShowVipPriceStyle(boolean showVipPriceStyle) {
        this.showVipPriceStyle = showVipPriceStyle;
    }

    public boolean isCanAddSku() {
        return canAddSku;
    }
}
