/*
 * Shows a product's order-gift rule in the same sheet layout as the double-point sheet, under the
 * order-gift title. start() reads the "ruleDesc" member of the gift info's orderGiftRule JSON
 * object as a string and passes it as the "info" extra. onCreate copies that extra into the
 * content view, and closing only finishes the activity.
 */
package com.dorsavex.modules.productinfo.detail.fullgift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_NewOrderGiftInfo
import com.dorsavex.modules.productinfo.R
import com.milania.common.base.BaseActivity

/**
 * Sheet of the gift an order of the product earns, opened from its section on the detail screen.
 */
class FullGiftV2SheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_productinfo_activity_gift_sheet)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.yit_productinfo_order_gift)
        findViewById<TextView>(R.id.tv_content)!!.text = intent.getStringExtra("info")
        findViewById<TextView>(R.id.iv_close)!!.setOnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity, info: Api_NodePRODUCT_NewOrderGiftInfo, product: Api_NodePRODUCT_GetProductDetailV2Response?) {
            // When orderGiftRule is null or has no ruleDesc member, the ?. chain gives null and
            // the sheet opens with empty content.
            activity.startActivity(Intent(activity, FullGiftV2SheetActivity::class.java)
                .putExtra("info", info.orderGiftRule?.get("ruleDesc")?.asString))
        }
    }
}
