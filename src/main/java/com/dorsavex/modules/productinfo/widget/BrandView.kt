/*
 * Brand line section that passes the brand's info text to showText in YitProductStyleLinearLayout.
 * That base method decides how a null or empty text is shown.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail_BrandInformation

/**
 * Brand section: the brand line of the product.
 */
class BrandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(brand: Api_NodePRODUCT_ProductDetail_BrandInformation) {
        showText(brand.brandInfoText)
    }
}
