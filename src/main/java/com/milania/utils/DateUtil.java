/*
 * Formats and parses timestamps and durations, and tracks a clock offset against the server.
 * setHttpResponseDate or setTimeCalibrator sets timeCalibration, and getCurrentTime adds it to the
 * device clock through toCalibratedTime. formatNow, isInTimeRange and formatFriendly therefore use
 * calibrated time, while formatMillis and isSameDay use the values they are given. The DateFormat
 * fields are single static instances shared by several methods; those built without a Locale use
 * the device default.
 */
package com.milania.utils;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期，日志时间工具类
 */
public class DateUtil {

    public static final DateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

    public static final DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    private static final DateFormat shortClockTime = new SimpleDateFormat("yy-MM-dd");

    private static final DateFormat mediumDate = new SimpleDateFormat("yyyy-MM-dd");

    private static final DateFormat mediumDateTime = new SimpleDateFormat("MM-dd HH:mm");

    private static final DateFormat mediumClockTime = new SimpleDateFormat("yy-MM-dd HH:mm");

    private static final DateFormat longDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final DateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    public static final DateFormat weekTimeFormat = new SimpleDateFormat("EEEE HH:mm", Locale.CHINESE);

    public static final DateFormat monthDayTimeFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINESE);

    public static final DateFormat yearDateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINESE);

    /**
     * Parses HTTP Date header text. Locale.US keeps English day and month names parseable whatever
     * the device locale is.
     */
    public static final DateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    /**
     * Milliseconds added to the device clock by toCalibratedTime, positive when the server is
     * ahead. It starts at 0, so times stay uncalibrated until one of the setters runs.
     */
    public static long timeCalibration = 0;

    public static boolean timeCalibrated;

    public static long getCurrentTime() {
        return toCalibratedTime(System.currentTimeMillis());
    }

    /**
     * Truncates to the largest whole unit: 59999 ms gives 59秒, 90000 ms gives 1分钟, and 7200000 ms
     * gives 2小时. Days are not used, so two days shows as 48小时.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        if (seconds < 60) {
            return seconds + "秒";
        } else if (minutes < 60) {
            return minutes + "分钟";
        } else {
            return hours + "小时";
        }
    }

    public static String formatChineseDate(long millis) {
        Date date = new Date(millis);
        return chineseDateFormat.format(date);
    }

    /**
     * Splits elapsed millis into days, hours, minutes and seconds, then folds the days back into
     * hours, so hours can exceed 23. For example, 90061000 ms is 1 day 1 h 1 min 1 s and formats
     * as 25:01:01. Each field is zero-padded to at least two digits.
     */
    public static String formatClock(long elapsed) {
        long millisPerDay = 24 * 60 * 60 * 1000;
        long millisPerHour = 60 * 60 * 1000;
        long millisPerMinute = 60 * 1000;

        long days = elapsed / millisPerDay;
        elapsed -= days * millisPerDay;
        long hours = elapsed / millisPerHour;
        elapsed -= hours * millisPerHour;
        long minutes = elapsed / millisPerMinute;
        elapsed -= minutes * millisPerMinute;
        long seconds = elapsed / 1000;

        hours = hours + days * 24;

        String strMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
        String strSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
        String strHours = hours < 10 ? "0" + hours : "" + hours;

        return strHours + ":" + strMinutes + ":" + strSeconds;
    }

    /**
     * Uses the same split as formatClock, and leaves out the hour part only when it pads to "00".
     * For example, 125000 ms gives 02分05秒, while 3725000 ms gives 01时02分05秒.
     */
    public static String formatElapsedChinese(long elapsed) {
        long millisPerDay = 24 * 60 * 60 * 1000;
        long millisPerHour = 60 * 60 * 1000;
        long millisPerMinute = 60 * 1000;

        long days = elapsed / millisPerDay;
        elapsed -= days * millisPerDay;
        long hours = elapsed / millisPerHour;
        elapsed -= hours * millisPerHour;
        long minutes = elapsed / millisPerMinute;
        elapsed -= minutes * millisPerMinute;
        long seconds = elapsed / 1000;

        hours = hours + days * 24;

        String strMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
        String strSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
        String strHours = hours < 10 ? "0" + hours : "" + hours;

        final String zeros = "00";
        if (zeros.equals(strHours)) {
            return strMinutes + "分" + strSeconds + "秒";
        } else {
            return strHours + "时" + strMinutes + "分" + strSeconds + "秒";
        }

    }

    /**
     * The offset is server time minus the device clock at the moment of parsing. A parse failure
     * or an early server time leaves timeCalibration unchanged. A null argument fails on trim
     * inside the try and is only printed.
     */
    public static void setHttpResponseDate(String httpDate) {
        try {
            Date serverDate = httpDateFormat.parse(httpDate.trim());
            if (serverDate.getTime() >= 1298908800000l) {
                // 早于北京时间2011年3月1号凌晨0点0分0秒(时间戳1298908800000)的服务器时间不予采用
                timeCalibration = serverDate.getTime() - System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the offset outright, including any value set by setHttpResponseDate.
     */
    public static void setTimeCalibrator(long delta) {
        timeCalibration = delta;
    }

    /**
     * getCurrentTime passes the device clock in here; the result is the input plus
     * timeCalibration.
     */
    public static long toCalibratedTime(long serverTime) {
        return serverTime + timeCalibration;
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale. An invalid pattern
     * throws IllegalArgumentException to the caller, and the millis are formatted as given,
     * without calibration.
     */
    public static String formatMillis(long millis, String format) {
        DateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(millis));
    }

    /**
     * Unlike formatMillis, this formats the calibrated current time.
     */
    public static String formatNow(String format) {
        DateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(getCurrentTime()));
    }

    public static String formatDate(Date date, DateFormat format) {
        // Either argument being null yields an empty string instead of an exception.
        if (date == null || format == null) {
            return "";
        }
        return format.format(date);
    }

    /**
     * 判断两个时间戳是否在同一天
     *
     * @param one 时间戳,ms
     * @param another 时间戳,ms
     * @return 如果是同一天，返回true，否则false
     */
    public static boolean isSameDay(long one, long another) {
        Date oneDate = new Date(one);
        Date anotherDate = new Date(another);
        // Compares yyyyMMdd strings in the default time zone. So 23:59 and 00:01 of the next day
        // return false even though they are two minutes apart.
        if (compactDateFormat.format(oneDate).equals(compactDateFormat.format(anotherDate))) {
            return true;
        }
        return false;
    }

    /**
     * 判读当前时间，是否在两个时间点之间
     *
     * @param startHour 开始时间点，小时，从0小时到23小时,当startHour==endHour且startMinute==endMinute时，判定为全时段.
     * @param startMinute 开始时间点，分钟
     * @param endHour 结束时间点，小时
     * @param endMinute 结束时间点，分钟
     * @return 在时间段内返回true，否则false
     */
    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        // All three Time objects start from the calibrated now, so start and end take today's date
        // with only the hour and minute replaced. The seconds are kept from now.
        long millis = getCurrentTime();
        Time time = new Time();
        time.set(millis);
        Time start = new Time();
        start.set(millis);
        start.hour = startHour;
        start.minute = startMinute;
        Time end = new Time();
        end.set(millis);
        end.hour = endHour;
        end.minute = endMinute;
        // When start is earlier than end, the range lies within one day and both ends are
        // inclusive, e.g. 09:00–18:00 at 12:30 returns true.
        if (start.before(end)) {
            return !(time.before(start) || time.after(end));
        } else {
            // 跨天的时间段：开始时间移到前一天
            start.set(start.toMillis(true) - 24 * 60 * 60 * 1000);
            // For an overnight range such as 22:00–06:00, a current time of 03:00 falls between
            // yesterday 22:00 and today 06:00, so the result is true.
            if (!time.before(start) && !time.after(end)) {
                return true;
            }
            Time tmTime = new Time();
            // Moving start forward a day gives today 22:00, and any time at or after it, e.g.
            // 23:00, is inside the range. With equal start and end, the two checks together cover
            // the whole day.
            tmTime.set(start.toMillis(true) + 24 * 60 * 60 * 1000);
            if (!time.before(tmTime)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns 0 when the pattern is invalid, the text is null or the text does not parse.
     */
    public static long parseTime(String dateStr, String format) {
        long millis = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Date date = df.parse(dateStr);
            millis = date.getTime();
        } catch (Exception e) {
        }
        return millis;
    }

    public static long getNextDayTimeMillis() {
        Calendar tmrCalendar = Calendar.getInstance();
        // A lenient Calendar rolls hour 24 over to hour 0 of the next day. This uses the device
        // clock, not getCurrentTime.
        tmrCalendar.set(Calendar.HOUR_OF_DAY, 24); // 明天0点
        tmrCalendar.set(Calendar.MINUTE, 0); // 0分
        tmrCalendar.set(Calendar.SECOND, 0); // 0秒
        tmrCalendar.set(Calendar.MILLISECOND, 0); // 0毫秒
        return tmrCalendar.getTimeInMillis();
    }

    /**
     * Picks a label by comparing the calendar fields of the calibrated now with the date. Within
     * the same month, a day difference under 1, 2 or 7 gives 今天, 昨天 or the weekday, each with the
     * time. Otherwise a date in the same year, or less than a year back, shows month and day, and
     * an older date includes the year. A null date returns the text "null".
     */
    public static String formatFriendly(Date date) {
        if (date == null)
            return "null";
        Date curDate = new Date(getCurrentTime());
        if (curDate.getDate() - date.getDate() < 1 && curDate.getYear() == date.getYear()
                && curDate.getMonth() == date.getMonth())
            return "今天 " + timeFormat.format(date);
        else if (curDate.getDate() - date.getDate() < 2 && curDate.getYear() == date.getYear()
                && curDate.getMonth() == date.getMonth())
            return "昨天 " + timeFormat.format(date);
        else if (curDate.getDate() - date.getDate() < 7 && curDate.getYear() == date.getYear()
                && curDate.getMonth() == date.getMonth())
            return weekTimeFormat.format(date);
        else if (curDate.getYear() - date.getYear() == 0)
            return monthDayTimeFormat.format(date);
        else if (curDate.getYear() - date.getYear() == 1 && curDate.getMonth() < date.getMonth())
            return monthDayTimeFormat.format(date);
        else if (curDate.getYear() - date.getYear() == 1 && curDate.getMonth() == date.getMonth()
                && curDate.getDate() < date.getDate())
            return monthDayTimeFormat.format(date);
        else
            return yearDateTimeFormat.format(date);
    }
}
