@file:JvmName("PersuadeVipTimeChecker")

package com.milania.common.modules.backendmsg

import com.milania.common.facade.BackendMsgCache
import org.json.JSONObject

/**
 * Checks the stored PersuadeVip message against a time window.
 *
 * @param now current time
 * @param windowSize window size
 * @return true if the stored message arrived less than [windowSize] before [now]
 */
fun isInQuietPeriod(now: Long, windowSize: Int): Boolean {
    return isWithinWindow(now, windowSize)
}

/**
 * Example: now 10_000, stored 9_500, window 600: 500 < 600, so true. An Int window is widened to
 * Long before comparing. With nothing stored, parsing the empty string throws JSONException, so
 * callers must catch it.
 */
private fun isWithinWindow(now: Long, windowSize: Int): Boolean {
    val backendMsg = BackendMsgCache.getBackendMsg("BACKEND_PUSH_PERSUADE_VIP")
    val jo = JSONObject(backendMsg ?: "")
    val loadTime = jo.optLong("arrivetime")
    return now - loadTime < windowSize
}
