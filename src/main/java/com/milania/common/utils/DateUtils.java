/*
 * Formats Date values and answers questions about relative days. One shared yyyy-MM-dd formatter
 * in Locale.CHINA is both the default output and the day key: two dates count as the same day when
 * their formatted strings match. Other patterns come from a small cache or are built per call. The
 * time-window checks measure against DateUtil.getCurrentTime(), while isToday compares with new
 * Date().
 */
package com.milania.common.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.milania.utils.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {
    /**
     * Because only year, month and day are printed, comparing two outputs compares calendar days
     * in the default time zone.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Keyed by the exact pattern string. A pattern not found here gets a fresh formatter on each
     * call and is never added.
     */
    private static final Map<String, DateFormat> formatCache = new HashMap<>();
    static {
        formatCache.put("yyyy-MM-dd", dateFormat);
        formatCache.put("MM月dd日 HH:mm:ss", new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA));
        formatCache.put("MM月dd日 HH:mm", new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA));
        formatCache.put("HH:mm", new SimpleDateFormat("HH:mm", Locale.CHINA));
        formatCache.put("M月d日HH:mm", new SimpleDateFormat("M月d日HH:mm", Locale.CHINA));
    }

    //此规则格式化时间，月份计数从1开始
    public static String format(@NonNull Date date, String formatRule) {
        Preconditions.checkNotNull(date, "date must not be null");
        // A null or empty rule gives the default yyyy-MM-dd output.
        if (TextUtils.isEmpty(formatRule)) {
            return dateFormat.format(date);
        } else {
            DateFormat format = formatCache.get(formatRule);
            if (format != null) {
                return format.format(date);
            } else {
                // The SimpleDateFormat constructor throws for an illegal pattern letter such as
                // 'q'. The catch then falls back to yyyy-MM-dd instead of failing.
                try {
                    return new SimpleDateFormat(formatRule, Locale.CHINA).format(date);
                } catch (Exception ex) {
                    return dateFormat.format(date);
                }
            }
        }
    }

    //一天之内
    public static boolean isWithinNextDay(Date set) {
        long diff = set.getTime() - DateUtil.getCurrentTime() ;
        // 24 * 3600 * 1000 = 86,400,000 ms. Both bounds are exclusive, so a date equal to now, a
        // past date, or one exactly 24 hours ahead all give false.
        if (diff > 0 && diff < 24 * 3600 * 1000) {
            return true;
        }
        return false;
    }

    //半小时之内
    public static boolean isWithinHalfHour(Date set) {
        long diff = set.getTime() - DateUtil.getCurrentTime() ;
        // 30 * 60 * 1000 = 1,800,000 ms. Here the upper bound is inclusive, so exactly 30 minutes
        // ahead gives true.
        if (diff > 0 && diff <=  30* 60 * 1000) {
            return true;
        }
        return false;
    }

    public static boolean isToday(Date set){
        return dateFormat.format(set).equals(dateFormat.format(new Date()));
    }

    public static boolean isTomorrow(Date set) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.getCurrentTime());
        // Adding one calendar day and then comparing by formatted day means any time of day on the
        // following date matches.
        calendar.add(Calendar.DATE, 1);
        return isSameDay(calendar.getTime(),set);
    }

    public static boolean isSameDay(Date set1,Date set2) {
        return dateFormat.format(set1).equals(dateFormat.format(set2));
    }
    public static String formatFriendlyTime(Date set){
        Date nowTime = new Date(DateUtil.getCurrentTime());
        // The day-of-month difference only gets a relative label when the year and month also
        // match. For example, now on the 1st and set on the 31st of the previous month gives -30
        // and different months, so the last branch applies.
        if((nowTime.getDate()-set.getDate()==1)&&(nowTime.getYear()==set.getYear())&&(nowTime.getMonth()==set.getMonth())){
            return "昨天"+formatCache.get("HH:mm").format(set);
        }else if((nowTime.getDate()-set.getDate()==0)&&(nowTime.getYear()==set.getYear())&&(nowTime.getMonth()==set.getMonth())){
            return "今天"+formatCache.get("HH:mm").format(set);
        }else if((nowTime.getDate()-set.getDate()==-1)&&(nowTime.getYear()==set.getYear())&&(nowTime.getMonth()==set.getMonth())){
            return "明天"+formatCache.get("HH:mm").format(set);
        }else{
            // M and d are not zero-padded while HH and mm are, so March 5 at 9:07 becomes
            // 3月5日09:07.
            return formatCache.get("M月d日HH:mm").format(set);
        }
    }
}
