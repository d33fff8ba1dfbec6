/*
 * Builds an arrow settings row: a BtnALayout showing the JSON label, which is then passed through
 * the shared item binding for navigation, analytics and clicks.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.view.View
import com.dorsavex.lib.modules.mine.widget.BtnALayout
import org.json.JSONObject

class ArrowSettingItem(activity: Activity) : BaseSettingItem(activity) {

    fun createView(jsonObject: JSONObject): View {
        val view = BtnALayout(activity)
        view.setText(jsonObject.optString("label"))
        bindView(jsonObject, view)
        return view
    }

}
