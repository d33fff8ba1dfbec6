/*
 * Picks a settings row builder from the JSON type field and returns the view it builds.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import org.json.JSONObject

object SettingItemFactory {

    @JvmStatic
    fun create(
        activity: Activity,
        jsonObject: JSONObject,
        params: LinearLayoutCompat.LayoutParams
    ): View? {
        // Only button rows use params. An unknown or missing type returns null, and a button row
        // may also return null, so callers must handle null.
        when (jsonObject.optString("type")) {
            "button" -> return ButtonSettingItem(activity, params).createView(jsonObject)
            "switch" -> return SwitchSettingItem(activity).createView(jsonObject)
            "text" -> return TextSettingItem(activity).createView(jsonObject)
            "arrow" -> return ArrowSettingItem(activity).createView(jsonObject)
        }
        return null
    }

}
