/*
 * Listens to device tilt and, while the activity is in either landscape mode, flips it between
 * normal and reverse landscape to follow the device. Lifecycle callbacks switch the sensor
 * listener on at resume and off at pause and destroy, so the instance must be added as an observer
 * of the activity lifecycle. mOrientation holds the last snapped angle and is shared with
 * requestLandscape, which picks the landscape side from it.
 */
package com.dorsavex.auction.modules.live.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class OrientationEventImpl extends OrientationEventListener implements LifecycleObserver {
    private int mOrientation = -1;
    private Activity mAct;

    public OrientationEventImpl(Activity context) {
        super(context);
        mAct = context;
    }

    public OrientationEventImpl(Activity context, int rate) {
        super(context, rate);
        mAct = context;
    }

    /**
     * Returns true when auto-rotate is off (the setting is not 1). If the setting is missing, it
     * reports unlocked.
     */
    private boolean isLock() {
        try {
            int state = Settings.System.getInt(mAct.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            return state != 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.canDetectOrientation()) {
            this.disable();
        }
    }

    @Override
    public void onOrientationChanged(int i) {
        if (mAct == null || mAct.isFinishing()) {
            return;
        }
        if (mAct.isDestroyed()) {
            return;
        }
        int temp = mOrientation;
        if (i == ORIENTATION_UNKNOWN) {
            mOrientation = ORIENTATION_UNKNOWN;
            return;
        }
        // Angles within 10 degrees of 0 snap to 0. Other angles snap to 90, 180 or 270 only inside
        // a band of about 10 degrees either side. Angles between bands keep the previous value, so
        // a reading of 45 leaves mOrientation unchanged.
        if (i <= 350 && i >= 10) {
            if (i > 80 && i < 100) {
                mOrientation = 90;
            } else if (i > 170 && i < 190) {
                mOrientation = 180;
            } else if (i > 260 && i < 280) {
                mOrientation = 270;
            }
        } else {
            mOrientation = 0;
        }
        // 横屏状态下，跟随设备方向切换正反横屏
        if ((mAct.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || mAct.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            // Only a change in the snapped angle triggers a request, so repeated readings in the
            // same band do not re-request the orientation on every callback.
            if (temp != mOrientation) {
                if (mOrientation == 90) {  //横屏顺时针转时，转反向横屏
                    mAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (mOrientation == 270) { //横屏逆时针转时转横屏
                    mAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (this.canDetectOrientation()) {
            this.disable();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (this.canDetectOrientation()) {
            this.enable();
        }
    }

    public void requestLandscape() {
        if (mOrientation == 90) {
            mAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            mAct.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
