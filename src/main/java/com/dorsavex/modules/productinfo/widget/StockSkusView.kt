/*
 * Shows a store stock section whose visibility follows whether store information is present; a tap
 * anywhere on it goes to the listener passed to bind.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_StoreInformation

/**
 * Store stock section of the product.
 */
class StockSkusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(store: Api_NodePRODUCT_ProductDetail_StoreInformation?, productId: Int, listener: View.OnClickListener, singleSku: Boolean) {
        visibility = if (store == null) GONE else VISIBLE
        // Set even when store is null; the section is then gone and cannot be tapped.
        setOnClickListener(listener)
    }
}
