/*
 * Keeps ad display bookkeeping in MmkvStore as strings. It stores the last material show time and
 * last ad show time per cpId, the app background and foreground timestamps, and show counts and
 * first-show times per cpId and material. Every value is written with String.valueOf and read back
 * through StringUtils.toLong or toInt, so each getter must build exactly the same key as its
 * setter. The Context parameters are accepted but not read by any method here.
 */
package com.milania.resource.ad;

import android.content.Context;

import com.milania.utils.DateUtil;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import java.util.Locale;

/**
 * 存放 广告 相关的 时间等 信息的工具类
 */
public class AdShowPrefs {

   /**
    * 取得素材上次展示时间
    */
   public static long getMaterialLastTime(Context cxt, String cpId) {
      return StringUtils.toLong(MmkvStore.getString(String.format(Locale.US, "key_ad_material_last_TIME_%s", cpId), ""));
   }

   /**
    * 素材上次展示时间
    */
   public static void setMaterialLastTime(Context cxt, String cpId) {
      // Stamps the calibrated clock from DateUtil.getCurrentTime, so the stored value includes any
      // server offset set there. The other time setters here store the time the caller passes in.
      MmkvStore.putString(String.format(Locale.US, "key_ad_material_last_TIME_%s", cpId), String.valueOf(DateUtil.getCurrentTime()));
   }

   /**
    * 进入后台时间
    */
   public static long getAppStartBackgroundTime() {
      return StringUtils.toLong(MmkvStore.getString("key_app_start_background_time", ""));
   }

   /**
    * 进入前台时间
    */
   public static long getAppStartForegroundTime() {
      return StringUtils.toLong(MmkvStore.getString("key_app_start_foreground_time", ""));
   }

   /**
    * 进入后台时间
    */
   public static void setAppStartBackgroundTime(long startTime) {
      MmkvStore.putString("key_app_start_background_time", String.valueOf(startTime));
   }

   /**
    * 进入前台时间
    */
   public static void setAppStartForegroundTime(long startTime) {
      MmkvStore.putString("key_app_start_foreground_time", String.valueOf(startTime));
   }

   /**
    * 设置广告的上次展示时间
    */
   public static void setLastShowTime(Context cxt, String cpId, long setTime) {
      MmkvStore.putString(String.format(Locale.US, "key_ad_last_show_time_%s", cpId), String.valueOf(setTime));
   }

   /**
    * 展示次数
    */
   public static int getShowCount(Context cxt, String cpId, String materialId) {
      // The key joins cpId and materialId, e.g. cpId a1 and materialId m2 give
      // key_ad_show_count_a1_m2, the same key setShowCount writes.
      return StringUtils.toInt(MmkvStore.getString(String.format("key_ad_show_count_%s_%s", cpId, materialId), ""));
   }

   /**
    * 第一次展示时间
    */
   public static long getFirstShowTime(Context cxt, String cpId, String materialId) {
      // Keyed like the show count, so it pairs with setFirstShowTime for the same cpId and
      // materialId.
      return StringUtils.toLong(MmkvStore.getString(String.format("key_ad_first_show_time_%s_%s", cpId, materialId), ""));
   }

   /**
    * 第一次展示时间
    */
   public static void setFirstShowTime(Context cxt, String cpId, String materialId, long setTime) {
      MmkvStore.putString(String.format("key_ad_first_show_time_%s_%s", cpId, materialId), String.valueOf(setTime));
   }

   /**
    * 展示次数
    */
   public static void setShowCount(Context cxt, String cpId, String materialId, int showCount) {
      // The count is stored as decimal text, so incrementing it takes a read through getShowCount
      // followed by this write.
      MmkvStore.putString(String.format("key_ad_show_count_%s_%s", cpId, materialId), String.valueOf(showCount));
   }
}
