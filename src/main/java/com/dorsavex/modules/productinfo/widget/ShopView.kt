/*
 * Shows a shop section as one line holding the shop's name, through the base's showText, so the
 * section is hidden when the shop has no info or an empty name. A tap anywhere on the section goes
 * to the listener's onShopClick.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_ShopInformation
import com.google.gson.JsonObject

/**
 * Shop section: the name of the shop; taps go to the listener.
 */
class ShopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    interface ShopViewListener {
        fun onItemClick(position: Int)
        fun onMoreClick()
        fun onShopClick()
        fun onMessageView()
        fun onItemExpose(position: Int)
        fun onMessageClick()
    }

    /**
     * Each call replaces the view's single click listener, including one set through
     * setUserOnClickListener, so only the latest call counts.
     */
    fun setShopViewListener(listener: ShopViewListener) {
        setOnClickListener { listener.onShopClick() }
    }

    fun bind(shop: Api_NodePRODUCT_ProductDetail_ShopInformation, grade: JsonObject?, conversationLink: String?) {
        showText(shop.shopInfo?.shopName)
    }
}
