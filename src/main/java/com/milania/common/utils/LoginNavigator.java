/*
 * Opens the login page and posts login-status events, both throttled by timestamps kept in static
 * fields. The login overloads fill in defaults and end in the four-argument form, and
 * postLoginEvent debounces each kind of event on its own.
 */
package com.milania.common.utils;

import android.content.Context;

import com.milania.common.R;
import com.milania.common.event.MapEvent;
import com.milania.common.event.StatusEvent;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.ResultListener;

import org.greenrobot.eventbus.EventBus;

public class LoginNavigator {
    private static long lastLoginTime;
    /**
     * Slot 0 is for event 100, slot 1 for 101, and slot 2 is shared by every other code.
     */
    private static long[] eventTimes = new long[3];

    public static void login(Context context) {
        login(context, null);
    }

    public static void login(Context context, Postcard postcard) {
        login(context, postcard, null);
    }

    public static void login(Context context, Postcard postcard, LoginCallbackHolder.LoginListener loginListener) {
        login(context, postcard, "", loginListener);
    }

    public static void login(Context context, Postcard postcard, String toastMsg, LoginCallbackHolder.LoginListener loginListener) {
        long currentTime = System.currentTimeMillis();
        // Calls within 500 ms of the last accepted one are dropped together with their listener;
        // two taps 300 ms apart open the page once.
        if (currentTime - lastLoginTime > 500) {
            lastLoginTime = currentTime;

            Postcard navigatorPostcard = Navigator.newRequest("https://h5app.shop.example/r/login", new String[]{});
            // The caller's postcard, possibly null, goes to the login page under
            // "navigatorPostcard".
            navigatorPostcard.withJsonObject("navigatorPostcard", postcard);
            navigatorPostcard.withString("toastMsg", toastMsg);
            navigatorPostcard.withAnim(R.anim.hold, R.anim.hold);
            navigatorPostcard.navigate(context, new ResultListener() {
                @Override
                public void onFinish() {
                    // The listener is handed to LoginCallbackHolder only when the navigation
                    // reports onFinish.
                    LoginCallbackHolder.setCallback(loginListener);
                }

                @Override
                public void onMessage(String message) {
                }
            });
        }
    }

    public static void postLoginEvent(int event) {
        long currentTime = System.currentTimeMillis();
        int index = 2;
        if (event == 100) {
            index = 0;
        } else if (event == 101) {
            index = 1;
        }
        // The same slot firing again within 2000 ms is dropped; because other codes share slot 2,
        // 102 followed by 103 within two seconds drops 103.
        if (currentTime - eventTimes[index] > 2000) {
            eventTimes[index] = currentTime;
            EventBus.getDefault().post(new StatusEvent(event));
            // Only 100 and 102 also post a sticky "loginStatus" event, so subscribers registered
            // later still receive the last login or logout.
            if (event == 100) {
                MapEvent mapEvent = new MapEvent("loginStatus");
                mapEvent.putArg("status", "login");
                EventBus.getDefault().postSticky(mapEvent);
            } else if (event == 102) {
                MapEvent mapEvent = new MapEvent("loginStatus");
                mapEvent.putArg("status", "logout");
                EventBus.getDefault().postSticky(mapEvent);
            }
        }
    }
}
