/*
 * Formats a date as hours and minutes for today, the same time with a tomorrow prefix for
 * tomorrow, and month, day and time for any other day.
 */
package com.dorsavex.auction

import com.milania.common.utils.DateUtils
import java.util.Date

class TimeFormatter {
    companion object {
        @JvmStatic
        fun format(date: Date): String {
            return if (DateUtils.isToday(date)) {
                DateUtils.format(date, "HH:mm")
            } else if (DateUtils.isTomorrow(date)) {
                "明天 ${DateUtils.format(date, "HH:mm")}"
            } else {
                DateUtils.format(date, "MM月dd日 HH:mm")
            }
        }
    }
}
