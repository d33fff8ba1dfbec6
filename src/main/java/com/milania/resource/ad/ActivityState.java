/*
 * Reports whether a context is an Activity that has not yet been destroyed; any other kind of
 * context counts as not alive.
 */
package com.milania.resource.ad;

import android.app.Activity;
import android.content.Context;

/**
 * 判断 Activity 生命周期的工具类
 */
public class ActivityState {
   public static boolean isActivityAlive(Context context) {
      if (context instanceof Activity) {
         if (!((Activity) context).isDestroyed())
            return true;
      }
      return false;
   }
}
