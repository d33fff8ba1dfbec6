/*
 * Shows a product's double-point rule in the shared gift sheet layout. start() puts the ruleDesc
 * of the given point info into the "info" extra, and onCreate copies that extra into the content
 * view under a fixed title. The close control only finishes the activity and sets no result.
 */
package com.dorsavex.modules.productinfo.detail.fullgift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PointMultipleInfo
import com.dorsavex.modules.productinfo.R
import com.milania.common.base.BaseActivity

/**
 * Sheet of the double points a product earns, opened from its section on the detail screen.
 */
class DoublePointSheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_productinfo_activity_gift_sheet)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.yit_productinfo_double_point)
        // A missing extra gives null, and TextView shows null as empty text.
        findViewById<TextView>(R.id.tv_content)!!.text = intent.getStringExtra("info")
        findViewById<TextView>(R.id.iv_close)!!.setOnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity, info: Api_NodePRODUCT_PointMultipleInfo) {
            activity.startActivity(Intent(activity, DoublePointSheetActivity::class.java).putExtra("info", info.ruleDesc))
        }
    }
}
