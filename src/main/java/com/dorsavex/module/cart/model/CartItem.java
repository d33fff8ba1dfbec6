/*
 * One row of the cart list, tagged by type so that a single list can mix activity headers, sku
 * rows, the invalid-goods header and its rows, discount rows and the gift-list row. Each factory
 * sets the type and at most one payload field. The getters for the other payloads return null, so
 * readers must switch on getType before reading.
 */
package com.dorsavex.module.cart.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;

public class CartItem {
    public static final int TYPE_ACTIVITY_INFO = 1;//活动信息
    public static final int TYPE_SKU_ITEM = 2;//sku item
    public static final int TYPE_INVALID_SKU = 3;//失效sku头部 --> ， 内容是失效的商品item
    public static final int TYPE_INVALID_ITEM = 4;//失效item
    public static final int TYPE_DISCOUNT = 5;//满减活动
    public static final int TYPE_GIFT_LIST = 6;//满赠活动列表
    /**
     * Always one of the TYPE_ constants, because only the factories assign it.
     */
    private int type;
    /**
     * Shared by TYPE_ACTIVITY_INFO and TYPE_DISCOUNT rows; the type alone tells the two apart.
     */
    private CartGroupInfo activityInfo;
    private SkuItemInfo skuInfo;
    private Api_NodeCART_SkuInfo invalidSkuInfo;
    private GiftInfoList giftInfo;

    private CartItem(){

    }

    public static CartItem ofActivity(CartGroupInfo info){
        CartItem instance = new CartItem();
        instance.type = TYPE_ACTIVITY_INFO;
        instance.activityInfo = info;
        return instance;
    }

    public static CartItem ofDiscount(CartGroupInfo info) {
        CartItem instance = new CartItem();
        instance.type = TYPE_DISCOUNT;
        instance.activityInfo = info;
        return instance;
    }

    public static CartItem ofSku(SkuItemInfo info){
        CartItem instance = new CartItem();
        instance.type = TYPE_SKU_ITEM;
        instance.skuInfo = info;
        return instance;
    }

    /**
     * The header carries no payload, so every payload getter returns null for it.
     */
    public static CartItem ofInvalidHeader(){
        CartItem instance = new CartItem();
        instance.type = TYPE_INVALID_SKU;
        return instance;
    }

    /**
     * Rows of this type hold the raw server sku, not a SkuItemInfo, so they have no add or cut
     * state.
     */
    public static CartItem ofInvalidSku(Api_NodeCART_SkuInfo skuInfo){
        CartItem item = new CartItem();
        item.type = TYPE_INVALID_ITEM;
        item.invalidSkuInfo = skuInfo;
        return item;
    }

    public static CartItem ofGift(GiftInfoList instance){
        CartItem item = new CartItem();
        item.type = TYPE_GIFT_LIST;
        item.giftInfo = instance;
        return item;
    }

    public CartGroupInfo getActivityInfo() {
        return activityInfo;
    }

    public GiftInfoList getGiftInfo() {
        return giftInfo;
    }

    public Api_NodeCART_SkuInfo getInvalidSkuInfo() {
        return invalidSkuInfo;
    }

    public SkuItemInfo getSkuInfo() {
        return skuInfo;
    }

    public int getType() {
        return type;
    }
}
