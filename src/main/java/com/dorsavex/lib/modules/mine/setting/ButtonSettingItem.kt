/*
 * Builds the bottom button row of a settings screen and hides logout buttons when no user is
 * logged in.
 */
package com.dorsavex.lib.modules.mine.setting

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.widget.BtnELayout
import com.milania.common.base.app.AppSession
import com.milania.utils.DisplayUtils
import org.json.JSONObject

class ButtonSettingItem(activity: Activity, private val layoutParams: LinearLayoutCompat.LayoutParams) :
    BaseSettingItem(activity) {

    fun createView(jsonObject: JSONObject): View? {
        val action = jsonObject.optString("action")
        if (!TextUtils.isEmpty(action)) {
            // Any action containing logout yields null while logged out, so the caller gets no
            // row.
            if (action.contains("logout")) {
                if (!AppSession.getInstance().isLoggedIn) {
                    return null
                }
            }
        }
        val view = BtnELayout(activity)
        view.setText(jsonObject.optString("label"))
        // The margins are written into the layoutParams object passed in, so the caller's instance
        // is changed: screen spacing on the left and right, and 35dp above and below.
        layoutParams.leftMargin =
            activity.resources.getDimension(R.dimen.spacing_screen).toInt()
        layoutParams.topMargin = DisplayUtils.dpToPx(35f)
        layoutParams.bottomMargin = DisplayUtils.dpToPx(35f)
        layoutParams.rightMargin =
            activity.resources.getDimension(R.dimen.spacing_screen).toInt()
        bindView(jsonObject, view)
        // Set after bindView so that it replaces the white background bindView applies.
        view.setBackgroundResource(R.drawable.bg_mine_logout)
        return view
    }

}
