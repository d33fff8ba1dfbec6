/*
 * Starts the JPush SDK and binds the device id to the push registration ID, with a limited number
 * of retries. startBind zeroes the retry counter and schedules bindRunnable on the main thread
 * after 5 seconds. The runnable calls JPushDeviceBinder asynchronously, and a false result or a
 * failure schedules another attempt while the counter is below maxBindRetryCount. The counter and
 * the runnable are static, so all callers share one retry sequence.
 */
package com.milania.common.referenced.jpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

public class JPushManager {

    private static Runnable bindRunnable = new Runnable() {
        @Override
        public void run() {

            JPushDeviceBinder.bindDeviceAsync(DeviceIdentity.getDeviceId(), JPushInterface.getRegistrationID(YitBridgeTrojan.getApplicationContext()), new EmptyCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        // Setting the counter to the maximum blocks any further retry once a bind
                        // has succeeded.
                        bindRetryCount = maxBindRetryCount;
                        Logger.info("yt_jpush", ".asynBindID极光推送ID和设备ID绑定成功");
                    } else {
                        Logger.info("yt_jpush", ".asynBindID极光推送ID和设备ID绑定失败");
                        if (bindRetryCount < maxBindRetryCount) {
                            retryBind();
                        }
                    }
                }

                @Override
                public void onFailed(SimpleMsg pendingMessage) {
                    Logger.reportException(".asynBindID", new Exception("极光推送ID和设备ID绑定失败, " + pendingMessage.getMessage()));
                    if (bindRetryCount < maxBindRetryCount) {
                        retryBind();
                    }
                }
            });
        }
    };

    static void retryBind() {
        scheduleBind();
    }

    public static void startBind() {
        bindRetryCount = 0;
        scheduleBind();
    }

    /**
     * Pending callbacks are removed first, so repeated calls collapse into one run scheduled 5
     * seconds after the last call. The counter goes up with each scheduling: startBind makes it 1,
     * and retries stop after the run that made it 5, so at most five attempts are made.
     */
    private static void scheduleBind() {
        if (JPushManager.bindRunnable != null) {
            ThreadUtils.getMain().removeCallbacks(JPushManager.bindRunnable);
            ThreadUtils.getMain().postDelayed(JPushManager.bindRunnable, 5000);
            bindRetryCount++;
        }
    }

    private static int bindRetryCount = 0;  //重试次数
    private static int maxBindRetryCount = 5;

    public static void initPush(Context context) {
        JPushInterface.setDebugMode(BridgeHelper.isDebug());
        // The channel name comes from the manifest meta-data key JPUSH_CHANNEL.
        JPushInterface.setChannel(context, AppUtils.getMetaDataChannel(context, "JPUSH_CHANNEL"));
        JPushInterface.init(context);
        // A stopped push service is resumed at every initialization.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // A channel with IMPORTANCE_NONE and with lights and vibration off, so
                // notifications posted to it are not shown. Creating it again on each start keeps
                // the existing channel, because Android does not change the importance of a
                // channel that already exists.
                NotificationChannel channel = new NotificationChannel("yt_hide", "yt_hide", NotificationManager.IMPORTANCE_NONE);
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
