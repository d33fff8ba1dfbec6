/*
 * Treats a saved time as expired once its calendar day differs from today's.
 */
package com.dorsavex.auction.modules.live.utils

import java.util.Calendar

/**
 * 过期策略：隔天就视为过期
 */
class DailyExpireStrategy : ExpireStrategy {
    override fun isExpired(targetTimeCalendar: Calendar, nowCalendar: Calendar): Boolean {
        val targetDay = targetTimeCalendar.get(Calendar.DAY_OF_YEAR)
        val nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR)
        // Saved on day 45 and checked on day 46: expired. Same day of the year but an earlier
        // year: also expired.
        return targetTimeCalendar.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR) ||
                (nowDay - targetDay) != 0
    }
}
