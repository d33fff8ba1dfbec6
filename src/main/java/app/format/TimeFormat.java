/*
 * Turns a Date into a relative Chinese label measured against DateUtil.getCurrentTime. Within the
 * last three days it gives minutes, hours or days ago; older targets get a month-day date, or a
 * full year-month-day date.
 */
package app.format;

import com.milania.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {

  public static String formatRelative(Date target) {
    // A null date yields the literal text null rather than an exception.
    if (target == null) {
      return "null";
    }
    Date now = new Date(DateUtil.getCurrentTime());
    long delta = now.getTime() - target.getTime();
    // A target in the future gives a negative delta and also lands here.
    if (delta < 1 * 60 * 1000) {
      return "刚刚";
    }else if (delta < 60 * 60 * 1000) {
      long minutes = toMinutes(delta);
      return (minutes <= 0 ? 1 : minutes) + "分钟前";

    }else if(delta < 24 * 60 * 60 * 1000){
      // Units come from truncating division, so a delta of 90 minutes (5400000 ms) gives 1 hour,
      // and a delta of 2.9 days gives 2 days.
      long hour = toHours(delta);
      return (hour > 0 ? hour : 1) + "小时前";

    }else if(delta < 3 * 24 * 60 * 60 * 1000){
      long days = toDays(delta);
      return (days > 0 ? days : 1) + "天前";

    }else if(now.getYear() - target.getYear() == 0) {
      //M-d
      SimpleDateFormat format = new SimpleDateFormat("M-d", Locale.CHINESE);
      // Past the three-day window, a target in the current calendar year prints as month-day. The
      // year is read through Date.getYear in the default time zone.
      return format.format(target);

    }else if (now.getYear() - target.getYear() == 1 && now.getMonth() < target.getMonth()) {
      // 跨年但不足一年
      SimpleDateFormat format = new SimpleDateFormat("M-d", Locale.CHINESE);
      return format.format(target);

    }else if (now.getYear() - target.getYear() == 1 && now.getMonth() == target.getMonth() && now.getDate() < target.getDate()) {
      // 跨年同月但不足一年
      SimpleDateFormat format = new SimpleDateFormat("M-d", Locale.CHINESE);
      return format.format(target);
    }

    // 相差一年及以上
    SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINESE);
    return format.format(target);
  }


  private static long toMinutes(long duration) {
    return toSeconds(duration) / 60;
  }

  private static long toSeconds(long duration) {
    return duration / 1000;
  }

  private static long toHours(long duration) {
    return toMinutes(duration) / 60;
  }

  private static long toDays(long duration) {
    return toHours(duration) / 24;
  }

}
