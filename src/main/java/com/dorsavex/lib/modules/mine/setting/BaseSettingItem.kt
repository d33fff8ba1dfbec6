/*
 * Shared binding for settings rows built from JSON. Each concrete item builds its own view and
 * then calls bindView. bindView styles the row, runs an immediate route, reports exposure and
 * attaches a click handler. The handler reads the click keys from the captured object only when a
 * click happens.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.milania.common.utils.SAStat
import com.milania.navigator.Navigator
import org.json.JSONObject

abstract class BaseSettingItem(val activity: Activity) {

    /**
     * Sets a white background, which a subclass may replace after this call returns.
     */
    fun bindView(jsonObject: JSONObject, targetView: View) {
        targetView.setBackgroundColor(Color.WHITE)
        val execute = jsonObject.optString("execute")
        if (!TextUtils.isEmpty(execute)) {
            // A non-empty execute route is navigated at once, during binding, not on click.
            Navigator.newRequest(execute).navigate(activity)
        }
        val exposure = jsonObject.optString("SAStatExposure")
        if (!TextUtils.isEmpty(exposure)) {
            // A missing event_position falls back to -1, so the key is only sent for values of 0
            // or more; for example, 3 is sent as "3".
            val position = jsonObject.optInt("event_position", -1)
            val eventMore = SAStat.EventMore.build()
            if (position >= 0) {
                eventMore.putKv("event_position", position.toString())
            }
            SAStat.trackExposure(targetView, exposure, eventMore)
        }
        val action = jsonObject.optString("action")
        // Rows with an empty action get no click listener, so click tracking, onItemClick and
        // click_execute never run for them.
        if (!TextUtils.isEmpty(action)) {
            targetView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    val sAStatClick = jsonObject.optString("SAStatClick")
                    if (!TextUtils.isEmpty(sAStatClick)) {
                        val position = jsonObject.optInt("event_position", -1)
                        val eventMore = SAStat.EventMore.build()
                        if (position >= 0) {
                            eventMore.putKv("event_position", position.toString())
                        }
                        SAStat.trackClick(targetView, sAStatClick, eventMore)
                    }
                    if (!TextUtils.isEmpty(action)) {
                        val postcard = Navigator.newRequest(action)
                        // 获取参数
                        val args = jsonObject.optJSONObject("args")
                        if (args != null) {
                            val keys = args.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                if (key != null) {
                                    // Every arg is passed as a string: {"id":5} becomes
                                    // withString("id", "5"). Null keys are skipped.
                                    postcard.withString(key, args.optString(key, ""))
                                }
                            }
                        }
                        postcard.navigate(activity)
                    }
                    // This hook runs after the action's navigation and before click_execute.
                    onItemClick(targetView)
                    val clickExecute = jsonObject.optString("click_execute")
                    if (!TextUtils.isEmpty(clickExecute)) {
                        Navigator.newRequest(clickExecute).navigate(activity)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }

    /**
     * Does nothing by default; none of the items shown override it.
     */
    open fun onItemClick(view: View) {

    }

}
