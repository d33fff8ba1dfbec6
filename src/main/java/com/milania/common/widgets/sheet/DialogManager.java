/*
 * Shows dialog-style activities one at a time. Each enqueued intent is tagged with an integer id
 * extra and added to a FIFO queue, and it is started from the current activity only when no intent
 * is current. getCallback and bindActivity read and fill maps keyed by that id. onDialogClosed
 * removes those entries, clears the current intent and starts the next queued one. The queue and
 * both maps are static and shared by every caller, while the singleton itself holds only the
 * current intent and the last show time.
 */
package com.milania.common.widgets.sheet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milania.common.base.app.AppLifecycle;
import com.milania.utils.DateUtil;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Dialog管理服务，按队列顺序管理弹窗
 */
public class DialogManager {

    /**
     * Created once by getInstance and reused by every caller.
     */
    private static DialogManager instance;

    /**
     * Intents waiting to be shown, in enqueue order.
     */
    private static Queue<Intent> pendingIntents = new ConcurrentLinkedQueue<>();
    /**
     * Listeners keyed by the id extra; an entry exists only when enqueueWithCallback received a
     * non-null listener.
     */
    private static SparseArray<DialogListener> callbacks = new SparseArray<>();
    /**
     * Activities registered through bindActivity, keyed by the id extra, so dismissCurrent can
     * finish the one showing the current intent.
     */
    private static SparseArray<Activity> activities = new SparseArray<>();
    /**
     * Non-null from the moment an intent is started until onDialogClosed runs; isIdle and
     * isShowing are both derived from it.
     */
    private Intent currentIntent;
    /**
     * Set by markShowTime and read by isShowTimedOut; it stays 0 until markShowTime is first
     * called.
     */
    private long lastShownTime;


    /**
     * 显示下一个弹窗前调用
     */
    private void onIdle() {
    }

    /**
     * 显示下一个
     */
    private void showNext() {
        // The queue is polled only when idle, so dialogs are shown in the order they were enqueued
        // and never two at once.
        if (isIdle() && (pendingIntents == null || !pendingIntents.isEmpty())) {
            onIdle();
            currentIntent = pendingIntents.poll();
            if (currentIntent != null) {
                // The intent is started from AppLifecycle.currentActivity, so that activity must
                // be set whenever showNext runs.
                AppLifecycle.currentActivity.startActivity(currentIntent);
            } else {
                Log.e("DialogManager", "任务队列为空...");
            }
        }
    }

    public boolean isIdle() {
        return currentIntent == null;
    }

    /**
     * 添加到弹窗序列中
     */
    public void enqueue(Intent intent) {
        // No listener is registered, so getCallback returns null for this intent.
        enqueueWithCallback(intent, null);
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭回调
     */
    void onDialogClosed(Intent intent) {
        // The key is the "DialogActivityId" extra written in enqueueWithCallback, or 0 when it is
        // absent. Within this class, only this method sets currentIntent back to null, after which
        // the next queued intent is shown.
        callbacks.remove(intent.getIntExtra("DialogActivityId", 0));
        activities.remove(intent.getIntExtra("DialogActivityId", 0));
        currentIntent = null;
        showNext();
    }

    /**
     * 是否正在展示
     */
    public boolean isShowing() {
        return currentIntent != null;
    }

    /**
     * 记录显示时间
     */
    public void markShowTime() {
        lastShownTime = DateUtil.getCurrentTime();
    }

    /**
     * 添加到弹窗序列中，并注册回调
     */
    public void enqueueWithCallback(Intent gotoDialogIntent, DialogListener listener) {
        // An intent offered while another is shown waits in the queue until the current one closes.
        if (gotoDialogIntent == null) {
            return;
        }
        Log.e("DialogManager", "add..");
        // The id is the intent object's own hashCode. dismissCurrent recomputes it with hashCode()
        // instead of reading the extra, which matches because it is the same object.
        gotoDialogIntent.putExtra("DialogActivityId", gotoDialogIntent.hashCode());
        pendingIntents.add(gotoDialogIntent);
        if (listener != null) {
            callbacks.put(gotoDialogIntent.hashCode(), listener);
        }
        // An intent enqueued while idle starts at once. For example, enqueue A then B: A starts,
        // and B waits in the queue until onDialogClosed is called for A.
        showNext();
    }

    /**
     * 距上次显示是否已超过2秒
     */
    public boolean isShowTimedOut() {
        long now = DateUtil.getCurrentTime();
        // For example, with lastShownTime 10000, a current time of 11999 gives false and 12000
        // gives true.
        if(now - lastShownTime >= 2 * 1000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹窗回调
     */
    public interface DialogListener {
        /**
         * Listener returned by getCallback for the dialog showing a given intent.
         */
        boolean interceptTouchOutside(DialogActivity activity);

        boolean interceptBackPressed(DialogActivity activity);

        /**
         * 展示时补充加载
         */
        void onContentAttached(DialogActivity activity, ViewGroup container);

        void onCreated(DialogActivity activity);
    }

    /**
     * Returns null for a null intent or when no listener was registered under its id; an intent
     * without the extra looks up key 0.
     */
    DialogListener getCallback(Intent intent) {
        if (intent != null) {
            return callbacks.get(intent.getIntExtra("DialogActivityId", 0));
        }
        return null;
    }

    /**
     * Ignored for a null intent; otherwise it overwrites any activity already stored under the
     * same id.
     */
    void bindActivity(Intent intent, Activity activity) {
        if (intent != null) {
            activities.put(intent.getIntExtra("DialogActivityId", 0), activity);
        }
    }

    /**
     * 关闭当前弹窗
     */
    public void dismissCurrent() {
        // Only removes the listener and finishes the bound activity; currentIntent stays set here,
        // so the queue advances only once onDialogClosed is called.
        if (currentIntent == null) {
            return;
        }
        callbacks.remove(currentIntent.hashCode());
        Activity activity = activities.get(currentIntent.hashCode());
        if (activity != null) {
            activity.finish();
        }
    }
}
