/*
 * Shows toasts on the main thread in three kinds: plain text toasts built from a styled TextView,
 * a fixed offline-network toast, and a coin toast with a message. Text entry points drop blank
 * text and finishing activities. They send text containing the fixed network-disconnected message
 * to the offline toast and all other text to showCustomToast. Every show method runs its Runnable
 * at once on the main thread or posts it via ThreadUtils.postToMain. The offline and coin toasts
 * are throttled by static flags that a delayed Runnable clears after 3000 ms. Their internal
 * handler is also swapped through reflection so that dispatch exceptions are caught.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.lang.reflect.Field;

public class ToastUtils {

    /**
     * Holds the latest plain toast so the next showCustomToast can cancel it and cancelToast can
     * find it.
     */
    private static Toast normalToast;
    private static Toast offNetToast;
    private static Toast coinToast;
    /**
     * Set when the offline toast is shown and cleared by resetOffNetFlag 3000 ms later. Calls made
     * in between return without showing anything.
     */
    private static boolean offNetToastShowing;
    private static boolean coinToastShowing;
    /**
     * Reflective handles to Toast's private mTN object and its mHandler. If the lookup below fails
     * they stay null, and hookToastHandler then only logs.
     */
    private static Field mTNField;
    private static Field mHandlerField;

    static {
        try {
            // The Handler field is looked up on the declared type of mTN, so it is searched on
            // that class rather than on Toast itself.
            mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            mHandlerField = mTNField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
        } catch (Exception e) {
            Logger.info("yt_msg", e.getMessage());
        }
    }

    /**
     * It is only constructed inside hookToastHandler, which runs from main-thread Runnables, so
     * the no-argument Handler constructor binds it to the main looper.
     */
    public static class SafeHandler extends Handler {
        private Handler wrappedHandler;

        public SafeHandler(Handler handler) {
            wrappedHandler = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // An exception thrown while a toast message is handled is printed and dropped
                // instead of propagating on the main thread.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages without a Runnable callback end up here and are handed to the toast's
            // original handler, so normal toast behaviour is kept.
            wrappedHandler.handleMessage(msg);
        }
    }

    // Wraps the toast's internal handler so exceptions thrown while dispatching are swallowed
    private static void hookToastHandler(Toast toast) {
        try {
            // Both callers run this before show(), so the toast's later handler messages pass
            // through the wrapper.
            Object tn = mTNField.get(toast);
            Handler preHandler = (Handler) mHandlerField.get(tn);
            mHandlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            Logger.info("yt_msg", e.getMessage());
        }
    }

    public static void showToast(@Nullable Context context, String text) {
        // When context is null this shows nothing, because showToastWithDuration requires a
        // non-null context. showToastRes and showShortToast substitute the application context
        // first.
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);

    }

    public static void showToastRes(@Nullable Context context, int res) {
        Context ctx;
        if (context == null) {
            ctx = YitBridgeTrojan.getApplicationContext();
        } else {
            ctx = context;
        }
        showToast(ctx, ctx.getString(res));
    }

    public static void showLongToast(Context context, String text) {
        showToastWithDuration2(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongToastApp(String text) {
        showLongToast(YitBridgeTrojan.getApplicationContext(), text);
    }

    public static void showToastWithDuration(@Nullable Context context, String text, int duration) {
        if (StringUtils.isBlank(text))
            return;
        // A toast requested by an Activity that is closing is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        if (context != null) {
            // The match uses contains, so longer text that embeds the fixed message also shows
            // only the offline layout, and the caller's own text is not displayed.
            if (text.contains("网络断开，请检查您的网络，稍后重试"))
                showOffNetToast(context);
            else
                showCustomToast(context, text, duration);
        }
    }

    /**
     * Same checks and routing as showToastWithDuration. showLongToast reaches the custom toast
     * through here with LENGTH_LONG.
     */
    public static void showToastWithDuration2(@Nullable Context context, String text, int duration) {
        if (StringUtils.isBlank(text))
            return;
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        if (context != null) {
            if (text.contains("网络断开，请检查您的网络，稍后重试"))
                showOffNetToast(context);
            else
                showCustomToast(context, text, duration);
        }
    }

    public static void showToastMsg(@Nullable Context context, SimpleMsg msg) {
        Context ctx;
        if (context == null) {
            ctx = YitBridgeTrojan.getApplicationContext();
        } else {
            ctx = context;
        }
        showToast(ctx, msg.getMessage());
    }

    public static void showToastApp(String text) {
        showToast(YitBridgeTrojan.getApplicationContext(), text);
    }

    public static void showToastResApp(int res) {
        showToastApp(YitBridgeTrojan.getApplicationContext().getString(res));
    }

    public static void showToastMsgApp(SimpleMsg msg) {
        // A null message is ignored here before its text is read.
        if (msg == null)
            return;
        showToastApp(msg.getMessage());
    }

    public static void showShortToast(@Nullable Context context, String text) {
        Context ctx;
        if (context == null) {
            ctx = YitBridgeTrojan.getApplicationContext();
        } else {
            ctx = context;
        }
        showToastWithDuration(ctx, text, Toast.LENGTH_SHORT);
    }

    public static void showOffNetToast(Context context) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // While the flag is set, repeated offline requests within 3 s produce one toast.
                if (offNetToastShowing)
                    return;
                // The layout is inflated with the caller's context, but the Toast itself is
                // created on the application context.
                View view = View.inflate(context, R.layout.wgt_offnet_toast, null);
                offNetToast = new Toast(context.getApplicationContext());
                offNetToast.setGravity(Gravity.CENTER, 0, 0);
                offNetToast.setDuration(Toast.LENGTH_SHORT);
                offNetToast.setView(view);
                hookToastHandler(offNetToast);
                offNetToast.show();
                offNetToastShowing = true;
                // The flag is cleared on a fixed timer, not when the toast disappears.
                ThreadUtils.getMain().postDelayed(resetOffNetFlag, 3000);
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            ThreadUtils.postToMain(r);
        }
    }

    public static void showCoinToast(String text) {
        Runnable r = () -> {
            if (coinToastShowing)
                return;
            View view = View.inflate(YitBridgeTrojan.getApplicationContext(), R.layout.wgt_coin_toast, null);
            TextView message = view.findViewById(R.id.tv_coin_toast_msg);
            message.setText(text);
            // The coin toast is created on first use and reused afterwards; each call replaces its
            // view, so the new text is shown.
            if (coinToast == null) {
                coinToast = new Toast(YitBridgeTrojan.getApplicationContext());
            }
            // The toast is anchored to the bottom and raised by 80 dp converted to pixels.
            coinToast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(80.0f));
            coinToast.setDuration(Toast.LENGTH_SHORT);
            coinToast.setView(view);
            hookToastHandler(coinToast);
            coinToast.show();
            coinToastShowing = true;
            ThreadUtils.getMain().postDelayed(resetCoinFlag, 3000);
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            ThreadUtils.postToMain(r);
        }
    }

    public static void showCustomToast(@NonNull Context context, String text, int duration) {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The view is built with the caller's context. cancelToast relies on this, because
                // it compares that context to decide whether to cancel.
                TextView view = new TextView(context);
                view.setTextColor(context.getResources().getColor(R.color.white));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setBackgroundResource(R.drawable.bg_toast_normal);
                view.setPadding(
                        DisplayUtils.dpToPx(10.00f),
                        DisplayUtils.dpToPx(5.00f),
                        DisplayUtils.dpToPx(10.00f),
                        DisplayUtils.dpToPx(5.00f));
                view.setText(text);

                // Cancelling the previous toast makes new text replace it at once instead of
                // queueing behind it.
                if (normalToast != null)
                    normalToast.cancel();
                normalToast = new Toast(context.getApplicationContext());
                normalToast.setDuration(duration);
                normalToast.setView(view);
                normalToast.show();
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            ThreadUtils.postToMain(r);
        }
    }

    public static void cancelToast(Context context) {
        // The offline toast is cancelled whatever the context; the coin toast is never cancelled
        // here.
        if (offNetToast != null)
            offNetToast.cancel();

        // Only a plain toast created from this same context is cancelled, so one screen cannot
        // dismiss another screen's toast.
        if (normalToast != null && normalToast.getView().getContext() == context) {
            normalToast.cancel();
            Logger.logDebug("ToastUtil", "cancel toast");
        }
    }

    /**
     * Because a show is refused while its flag is set, at most one reset Runnable is pending at a
     * time.
     */
    private static Runnable resetOffNetFlag = new Runnable() {
        @Override
        public void run() {
            offNetToastShowing = false;
        }
    };

    private static Runnable resetCoinFlag = new Runnable() {
        @Override
        public void run() {
            coinToastShowing = false;
        }
    };

}
