/*
 * Extension functions that turn counts, timestamps, byte sizes and second counts into display
 * strings. Each one works only on its receiver and shares no state with the others, and only
 * formatTimeAgo reads the clock.
 */
package app.util.display

import com.milania.utils.DateUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/***
 * 格式化数量显示
 * 被点赞4  显示4
 * 被点赞2678 显示2678
 */
fun Long.formatCount(defaultStr: String = "") : String{
    var retStr = defaultStr
    // Zero returns defaultStr, while negative values take the first branch.
    if (this != 0L) {
        if (this < 10000) {
            retStr = "$this"
        } else if (this < 10000 * 1000) {
            val dddd = DecimalFormat("")
            dddd.roundingMode = RoundingMode.HALF_EVEN

            // The value is scaled to units of ten thousand before formatting, so 25000 becomes
            // 2.5, rounded half-even.
            val format = dddd.format(1f * this / 10000) + ""
            retStr = if (format.contains("")) format.replace("", "") else "$format"
        } else {
            //不小于1000万
            retStr = ""
        }
    }
    return retStr
}

/***
 * 时间格式化
 */
fun Date?.formatTimeAgo() : String{
    if (this == null) {
        return ""
    }
    val now = DateUtil.getCurrentTime()
    // 相差的分钟数
    val diff = (now - this.time) / 60000
    var str = ""
    // The gap is bucketed in whole minutes: 150 gives 150/60 = 2 in the hour branch, and 3000
    // gives 3000/1440 = 2 in the day branch.
    if (diff < 1L) { // 分钟以内
        str = ""
    } else if (diff < 60L) { // 小时以内
        str = "$diff" + ""
    } else if (diff < 24 * 60L) {
        str = "${diff / 60}" + ""
    } else if (diff < 24 * 60 * 3L) {
        str = "${diff / (24 * 60)}" + ""
    } else {
        // From 4320 minutes on, Calendar fields are used, and MONTH is zero-based, hence the +1; a
        // year equal to the current year is zeroed and left out.
        val c = Calendar.getInstance()
        c.time = this
        val m = (c.get(Calendar.MONTH) + 1)
        var monthStr: String = "$m"
        if (m < 10) {
            monthStr = "" + m
        }
        val day = c.get(Calendar.DAY_OF_MONTH)
        var dayStr = "$day"
        if (day < 10) {
            dayStr = "" + day
        }
        var year = c.get(Calendar.YEAR)
        if (year == Calendar.getInstance().get(Calendar.YEAR)) {  // 今年的话 不显示年
            year = 0
        }
        var ret = ""
        if (year > 0) {
            ret = "$year" + ""
        }
        ret += "$monthStr" + ""
        ret += "$dayStr"
        str = ret
    }
    return str
}

/**
 * 格式化文件或者图片大小
 */
fun Long.formatFileSize(): String {

    val KB = 1024

    // Dividing twice by 1024 turns bytes into megabytes, and powers of two always terminate, so
    // divide cannot throw. With setScale(1, 4), 1572864 gives 1.5 and 1048576 gives 1.
    return if(this <= 0) {
        ""
    }
    else "${BigDecimal(this.toLong()).divide(BigDecimal(KB)).divide(BigDecimal(KB)).setScale(1, 4).stripTrailingZeros().toPlainString()}" + ""
}

/**
 * 根据秒数格式化时长
 */
fun Int.formatDuration(): String {

    // 秒
    val seconds = this;
    if (seconds <= 0) return ""
    if (seconds < 10) return "" + seconds
    if (seconds < 60) return "" + seconds
    // For 3725 this gives h = 1, min = 2 and sec = 5, and the hour part is added only when h > 0.
    val h = seconds / 3600
    val min = (seconds % 3600) / 60
    val sec = (seconds % 3600) % 60
    val prifix = if (h > 0) "${if (h < 10) "" + h + "" else "$h" + ""}" else ""
    val suffix = if (min < 10) if (sec < 10) "" + min + "" + sec else "" + min + "" + sec else if (sec < 10) "${min}" + "" + sec else "${min}" + "" + sec
    return "$prifix$suffix"
}
