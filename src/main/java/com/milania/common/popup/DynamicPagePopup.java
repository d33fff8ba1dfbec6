/*
 * Opens a configured popup page, a limited number of times, when matching pages are created.
 * install registers a lifecycle callback that passes each BaseActivity's navigator path to
 * showDynamicPage through ThreadUtils.execute. showDynamicPage finds the path in the
 * "dynamic_page.json" AB-test config and compares a stored count, keyed by the MD5 of the target
 * URL, with the configured limit. When the limit allows, it tracks the bi_key, raises the count
 * and navigates to pop_url.
 */
package com.milania.common.popup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milania.common.base.BaseActivity;
import com.milania.common.utils.MD5Utils;
import com.milania.common.utils.StatTracker;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.MmkvStore;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.ActivityLifecycleHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicPagePopup {
  /**
   * An empty or null path returns before the config is read. Only the first config entry whose URL
   * matches is used, even when its limit is already reached.
   */
  private static void showDynamicPage(final Activity activity, String path) {
    if (TextUtils.isEmpty(path)) {
      return;
    }

    // 获取当前路径
    Postcard postcard = new Postcard(path);

    // 读取对应的pop路由及展示次数
    JSONArray arr = YitConfig.getConfig(YitConfig.Type.ABTEST, "dynamic_page.json").getJsonArray();
    for (int i = 0; i < arr.length(); i++) {
      JSONObject obj = arr.optJSONObject(i);
      String url = obj.optString("target_url");
      // The match is against the Postcard's URI form of the path, not the raw path string.
      if (url.equals(postcard.getUri())) {
        final String pop_url = obj.optString("pop_url");
        String bi_key = obj.optString("bi_key");
        // optInt yields 0 when pop_time is missing, and no stored count is below 0, so such an
        // entry never shows.
        int pop_time = obj.optInt("pop_time");

        // 判断展示次数是否没超出
        String sp = MD5Utils.md5(url);
        // The count starts at 1, so an entry shows pop_time minus one times. With pop_time 3,
        // reads of 1 and 2 show the popup and store 2 and 3; the read of 3 fails the check.
        int showTime = MmkvStore.getInt(sp, 1);
        // The count rises only when pop_url is non-empty, so an entry without a pop_url never uses
        // up its limit.
        if (showTime < pop_time) {
          if (!TextUtils.isEmpty(pop_url)) {
            // 打点
            if (!TextUtils.isEmpty(bi_key)) {
              StatTracker.track(bi_key);
            }

            // 展示次数加1
            MmkvStore.putInt(sp, showTime + 1);

            ThreadUtils.postToMain(new Runnable() {
              @Override
              public void run() {
                // A null or finishing activity falls back to the application context, so the popup
                // still opens after the page has gone.
                if (activity != null && !activity.isFinishing()) {
                  Navigator.newRequest(pop_url).navigate(activity);
                } else {
                  Navigator.newRequest(pop_url).navigate(YitBridgeTrojan.getApplicationContext());
                }
              }
            });
          }
        }

        break;
      }
    }
  }

  /**
   * Callbacks are registered on the Application taken from context, so any Context works. They
   * fire for activities created after this call.
   */
  public static void install(@NonNull Context context) {
    Application application = (Application) context.getApplicationContext();
    application.registerActivityLifecycleCallbacks(new ActivityLifecycleHelper() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        if (activity instanceof BaseActivity) {
          // The config read and the count check are handed to execute. Navigation is posted back
          // through postToMain.
          ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
              // The cast holds because the instanceof check above admits only BaseActivity.
              BaseActivity act = (BaseActivity) activity;
              String path = act.getNavigatorPath();
              showDynamicPage(activity, path);
            }
          });
        }
      }
    });
  }
}
