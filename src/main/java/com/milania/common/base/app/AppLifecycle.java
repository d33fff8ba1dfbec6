/*
 * Hooks up app-wide page and activity tracking. register adds the shared page listener. When given
 * the Application, it also adds a lifecycle callback that clears the current page URL when the app
 * goes to the background and records each resumed activity.
 */
package com.milania.common.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.milania.common.page.PageListeners;
import com.milania.common.utils.IMTipUtil;
import com.milania.utils.app.ActivityLifecycleHelper;
import com.milania.utils.page.PageManager;

public class AppLifecycle {
    /**
     * Holds the last activity to reach onResumed and stays set after that activity pauses. It is
     * null until register has run with an Application.
     */
    public static Activity currentActivity;

    public static void register(Context context) {
        PageManager.INSTANCE.addListener(PageListeners.LISTENER);

        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleHelper() {
                @Override
                public void onAppBackground(Activity activity) {
                    super.onAppBackground(activity);

                    PageManager.INSTANCE.setCurrentPageUrl("");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);

                    currentActivity = activity;
                    IMTipUtil.setTopActivity(activity);
                }
            });
        }
    }
}
