/*
 * Row with two bind forms: one takes an order gift rule as raw JSON, the other a double points
 * rule. Each form shows a rule text and sets the tap listener.
 */
package com.dorsavex.modules.productinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PointMultipleInfo
import com.google.gson.JsonObject

/**
 * Order gift or double points section; a tap opens its sheet.
 */
class NewFullGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : YitProductStyleLinearLayout(context, attrs, defStyleAttr) {

    fun bind(orderGiftRule: JsonObject?, listener: View.OnClickListener) {
        // A null rule object or a missing ruleDesc key passes null to showText.
        showText(orderGiftRule?.get("ruleDesc")?.asString)
        setOnClickListener(listener)
    }

    fun bind(pointMultiple: Api_NodePRODUCT_PointMultipleInfo, listener: View.OnClickListener) {
        showText(pointMultiple.ruleDesc)
        setOnClickListener(listener)
    }
}
