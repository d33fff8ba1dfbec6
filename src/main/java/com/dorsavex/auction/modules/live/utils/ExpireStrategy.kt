/*
 * Decides whether a saved time has expired relative to the current time.
 */
package com.dorsavex.auction.modules.live.utils

import java.util.Calendar

interface ExpireStrategy {
    fun isExpired(targetTimeCalendar: Calendar, nowCalendar: Calendar): Boolean
}
