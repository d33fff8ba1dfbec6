/*
 * Stores per-placement ad data in the "ad" cache through CacheUtils: a file name under
 * ad_filename_<placeKey>, and a MaterialRotation saved as JSON under ad_showorder_<placeKey>.
 * setShowOrder and getShowOrder convert the rotation through GsonUtil in both directions, so both
 * must agree on the key format.
 */
package com.milania.resource.ad;

import android.content.Context;

import com.milania.resource.rotation.MaterialRotation;
import com.milania.utils.CacheUtils;
import com.milania.utils.GsonUtil;

import java.util.Locale;

/**
 * 存取广告缓存的 Key-Value
 */
public class AdPrefs {

   /**
    * Uses the same key as setFilename, so the name stored for that placement is dropped.
    */
   public static void removeFilename(Context cxt, String placeKey) {
      CacheUtils.removeCache(cxt, "ad", String.format("ad_filename_%s", placeKey));
   }

   public static String getFilename(Context cxt, String placeKey) {
      return CacheUtils.readCache(cxt, "ad", String.format(Locale.US, "ad_filename_%s", placeKey), 0);
   }

   public static MaterialRotation getShowOrder(Context cxt, String placeKey) {
      String strShowOrder =
            CacheUtils.readCache(cxt, "ad", String.format("ad_showorder_%s", placeKey), 0);
      // GsonUtil.fromJson returns null instead of throwing when the stored text cannot be parsed,
      // so callers must handle a null rotation.
      return (MaterialRotation) GsonUtil.fromJson(strShowOrder, MaterialRotation.class);
   }

   public static void setFilename(Context cxt, String placeKey, String filename) {
      CacheUtils.writeCache(cxt, "ad", String.format("ad_filename_%s", placeKey), filename, false);
   }

   public static void setShowOrder(Context cxt, String placeKey, MaterialRotation showOrder) {
      CacheUtils.writeCache(cxt, "ad", String.format("ad_showorder_%s", placeKey), GsonUtil.toJson(showOrder), false);
   }
}
