/*
 * Builds a text row with no arrow. Its right-hand text is light gray and is filled in later by
 * ActionRouter callbacks instead of from the JSON.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.widget.BtnALayout
import com.milania.navigator.interceptor.ActionRouter
import org.json.JSONObject

class TextSettingItem(activity: Activity) : BaseSettingItem(activity) {

    fun createView(jsonObject: JSONObject): View {
        val view = BtnALayout(activity)
        view.setText(jsonObject.optString("label"))
        view.rightTextView.setTextColor(
            activity.resources
                .getColor(R.color.content_lightgray)
        )
        view.showArrow(false)
        val listeners = ArrayList<Any>()
        val execute = jsonObject.optString("execute")
        if (!TextUtils.isEmpty(execute)) {
            // Registered before bindView, which navigates the same execute route, so the listener
            // is already in place when that navigation runs.
            ActionRouter.getInstance().addListener(execute, ExecuteTextListener(view).also { listeners.add(it) })
        }
        val action = jsonObject.optString("action")
        // An empty action contains nothing, so only actions naming clean_cache listen for
        // clean_cache_finish.
        if (action.contains("clean_cache")) {
            ActionRouter.getInstance().addListener("clean_cache_finish", CleanCacheListener(view).also { listeners.add(it) })
        }
        // ActionRouter holds its listeners weakly: the row keeps them reachable while it is shown.
        view.tag = listeners
        bindView(jsonObject, view)
        return view
    }

}
