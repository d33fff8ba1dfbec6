/*
 * Coupon section that shows the number of coupons through a formatted string resource. For
 * example, a list of three coupons formats the string with 3.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.modules.productinfo.R
import com.google.gson.JsonObject

/**
 * Coupon section: the coupons the product can take.
 */
class CouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(coupons: List<JsonObject>, productId: Int) {
        showText(context.getString(R.string.yit_productinfo_coupons, coupons.size))
    }
}
