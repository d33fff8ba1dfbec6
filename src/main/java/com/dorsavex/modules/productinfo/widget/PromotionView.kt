/*
 * Promotion row that shows the flash sale rule when the info has a flash sale, and the general
 * rule otherwise.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import com.dorsavex.modules.productinfo.entity.ActivityInfoEntity

/**
 * Promotion section: the flash sale or the rule of the activity.
 */
class PromotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(info: ActivityInfoEntity) {
        // The flag alone decides. A flash sale whose rule text is null passes null rather than
        // falling back to ruleDesc.
        showText(if (info.hasFlash) info.flashSaleRuleDesc else info.ruleDesc)
    }
}
