/*
 * Static helpers for the product spec dialog, with no shared state. They compare int arrays
 * element by element, split a millisecond duration into day, hour, minute, second and
 * tenth-of-second parts, format timestamps as month-day-time text, and open the spec selection
 * page for a result.
 */
package com.dorsavex.modules.productinfo.dialog;

import android.content.Context;

import com.dorsavex.modules.productinfo.entity.SpecResultEntity;
import com.milania.common.R;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductSpecUtils {

    /**
     * return true  when arrays equal.
     *
     * @param arr1 arr1 obj
     * @param arr2 arr2 obj
     * @return boolean
     */
    public static boolean arraysEqual(int[] arr1, int[] arr2) {
        boolean result = false;
        if (arr1.length == arr2.length) {
            result = true;
            for (int i = 0; i < arr1.length; ++i) {
                if (arr1[i] != arr2[i]) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 时间戳(毫秒)转时间
     *
     * @param time 时间戳
     */
    public static long[] splitDuration(long time) {
        long[] time_result = new long[5];
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (time - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long second = (time - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / (1000);
        // The remainder is divided by 100, not 1000, so index 4 holds tenths of a second (0 to 9),
        // not milliseconds.
        long milli = (time - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60)) - second * 1000) / 100;
        // Durations up to three days fold the days into hours. For example, 90061500 ms splits
        // into 1 day, 1 h, 1 min, 1 s and 5 tenths, and becomes {0, 25, 1, 1, 5}. Longer durations
        // keep days and a 0 to 23 hour value.
        if (time <= 1000 * 60 * 60 * 24 * 3) {
            hours = hours + days * 24;
            days = 0;
        }
        time_result[0] = days;
        time_result[1] = hours;
        time_result[2] = minutes;
        time_result[3] = second;
        time_result[4] = milli;
        return time_result;
    }

    public static String formatDateRange(long start, long end) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        String start_time = sdf.format(new Date(start));
        String end_time = sdf.format(new Date(end));
        // The test is strictly greater than 24 hours, so a range of exactly 24 hours, even one
        // crossing midnight, still takes the short form.
        if (end - start > 24 * 60 * 60 * 1000) { //超过24小时，显示完整日期
            return start_time + "至\n" + end_time;
        } else { //小于24小时，只显示时分
            // In the pattern, "MM月dd日 " is seven characters, so substring(7) keeps only "HH:mm". A
            // range from 10:00 to 18:00 on the same day then reads "MM月dd日 10:00至18:00".
            return start_time +"至"+ end_time.substring(7);
        }

    }

    public static String formatDate(Date date) {
        // Month and day print without leading zeros, while hour and minute are padded to two
        // digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm");
        return sdf.format(date);
    }

    /**
     * The page gets activityType under the key "comboId", defaultSkuId as "combo_skuId" and
     * quantity as "combo_count". The current selection is serialized as JSON under "selectinfo".
     * Its answer returns to the caller's result handling under requestCode.
     */
    public static void openSpecPage(Context context, int activityType, int spuId, int defaultSkuId, int quantity, SpecResultEntity.ShowProductInfos showProductInfo, int requestCode) {
        Postcard request = Navigator.newRequest("https://h5app.shop.example/apponly_selectspec_details.html", new String[0]);
        request.withAnim(R.anim.hold, R.anim.hold);
        request.withInt("spuId", spuId);
        request.withInt("comboId", activityType);
        request.withInt("combo_skuId", defaultSkuId);
        request.withInt("combo_count", quantity);
        request.withJsonObject("selectinfo", showProductInfo);
        request.navigateForResult(context, requestCode);
    }
}
