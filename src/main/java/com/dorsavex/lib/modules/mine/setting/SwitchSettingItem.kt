/*
 * Builds a switch settings row: a BtnDLayout given the JSON key and label, which is then passed
 * through the shared item binding.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.view.View
import com.dorsavex.lib.modules.mine.widget.BtnDLayout
import org.json.JSONObject

class SwitchSettingItem(activity: Activity) : BaseSettingItem(activity) {

    fun createView(jsonObject: JSONObject): View {
        val view = BtnDLayout(activity)
        view.setKey(jsonObject.optString("key"))
        view.setText(jsonObject.optString("label"))
        bindView(jsonObject, view)
        return view
    }

}
