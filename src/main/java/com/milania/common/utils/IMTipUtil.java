/*
 * Shows an in-app IM notification banner as a top PopupWindow over the current activity.
 * tryShowTip keeps the newest payload as pending and shows it only when not paused and a live top
 * activity is set; setTopActivity retries the pending payload. A tip is skipped when its
 * notificationId is already known as shown, either from earlier banners held in shownIds or from
 * ids that handlePushMessage stored in MMKV, which isShown merges into memory. Showing the banner
 * and its 5-second auto-dismiss run on the main thread, and a new banner first removes the old
 * one.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsavex.m.app.client.api.Api_BackendMessageResp;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.widgets.IMTipView;
import com.milania.utils.ActivityChecks;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class IMTipUtil {
    /**
     * Only the newest payload is kept; a later call overwrites one that has not been shown yet.
     */
    private volatile static String pendingTip;
    private volatile static WeakReference<Activity> topActivityRef;
    private volatile static boolean paused;
    /**
     * Ids live only in memory for the process lifetime; ids persisted by handlePushMessage reach
     * this set through isShown.
     */
    private volatile static HashSet<String> shownIds = new HashSet<>();

    private static PopupWindow tipPopup;
    private static Runnable dismissTask;

    /**
     * A blank jsonStr adds no new payload and only retries the pending one.
     */
    public static void tryShowTip(@NonNull String jsonStr, boolean forCurChat) {
        if (!StringUtils.isBlank(jsonStr)) {
            pendingTip = jsonStr;
        }

        // While paused, the payload stays pending. resume does not retry it; the next tryShowTip
        // or setTopActivity call does.
        if (paused || StringUtils.isBlank(pendingTip)) {
            return;
        }

        WeakReference<Activity> ref = topActivityRef;
        if (ref == null) {
            return;
        }
        Activity activity = ref.get();
        if (!ActivityChecks.isActivitySafe(activity)) {
            return;
        }

        // Pending is cleared before parsing, so a malformed or textless payload is dropped, not
        // retried.
        String temp = pendingTip;
        pendingTip = null;

        String text;
        String icon;
        String pageLink;
        String conversationId;
        String notificationId;
        String conversationType;
        try {
            JSONObject jsonObject = new JSONObject(temp);
            text = jsonObject.optString("text");
            // optString returns "" for a missing key, so a payload without "text" is dropped here.
            if (StringUtils.isBlank(text)) {
                return;
            }

            icon = jsonObject.optString("icon");
            pageLink = jsonObject.optString("pageLink");
            conversationId = jsonObject.optString("conversationId");
            notificationId = jsonObject.optString("notificationId");
            conversationType = jsonObject.optString("conversationType");
        } catch (Exception e) {
            Logger.reportException("IMTipUtil.sendIMTip", e);
            return;
        }

        // already show
        if (isShown(notificationId)) {
            return;
        }

        // not allow
        if (activity instanceof BaseActivity) {
            // Pages whose path contains "r/stim" never show tips. On a chat page a tip shows only
            // when forCurChat is true and the path does not contain the conversationId; an empty
            // conversationId is contained in every path, so it is suppressed.
            String currentPath = ((BaseActivity) activity).getNavigatorPath();
            if (currentPath != null) {
                if (currentPath.contains("r/stim")) {
                    return;
                } else if (currentPath.contains("social/chat")) {
                    if (!forCurChat || currentPath.contains(conversationId)) {
                        return;
                    }
                }
            }
        }

        ThreadUtils.getMain().post(() -> {
            showTipView(activity, icon, text, pageLink, conversationId, conversationType);
            // The id is recorded even if showTipView failed inside its own catch.
            shownIds.add(notificationId);
        });
    }

    public static synchronized void pause() {
        paused = true;
    }

    public static synchronized void resume() {
        paused = false;
    }

    public static void setTopActivity(Activity activity) {
        topActivityRef = new WeakReference<>(activity);
        // A blank payload makes this call only retry a tip that arrived before an activity was
        // set.
        tryShowTip("", false);
    }

    public static void handlePushMessage(String pushMessage) {
        if (TextUtils.isEmpty(pushMessage)) {
            return;
        }

        try {
            Gson gson = new Gson();
            Api_BackendMessageResp itemResp = gson.fromJson(pushMessage, Api_BackendMessageResp.class);
            // Only service "CALLCENTERIM" or "ART" (any case) with type exactly
            // "callcenterim_message" is recorded.
            boolean match = ("CALLCENTERIM".equalsIgnoreCase(itemResp.service) || "ART".equalsIgnoreCase(itemResp.service))
                    && ("callcenterim_message".equals(itemResp.type));
            if (!match) {
                return;
            }
            JSONObject jsonObject = new JSONObject(itemResp.content);
            String notificationId = jsonObject.optString("notificationId");
            if (TextUtils.isEmpty(notificationId)) {
                return;
            }

            // Read-modify-write of the stored JSON set, so ids from several pushes add up until
            // isShown consumes them.
            String json = MmkvStore.getString("key_im_push_show", "");
            HashSet<String> hashSet;
            if (!TextUtils.isEmpty(json)) {
                hashSet = gson.fromJson(json, new TypeToken<HashSet<String>>() {
                }.getType());
            } else {
                hashSet = new HashSet<>();
            }
            hashSet.add(notificationId);
            json = gson.toJson(hashSet);
            MmkvStore.putString("key_im_push_show", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void showTipView(Activity activity, String icon, String text, String pageLink, String conversationId, String conversationType) {
        // Removes any visible banner and cancels its pending dismiss, so the new banner gets the
        // full 5 seconds.
        dismissTipView();

        if (dismissTask != null) {
            ThreadUtils.getMain().removeCallbacks(dismissTask);
            dismissTask = null;
        }

        IMTipView contentView = new IMTipView(activity);
        contentView.setTipData(icon, text, pageLink, conversationId, conversationType);

        try {
            dismissTask = () -> {
                // Clears its own reference first so that a later showTipView does not try to
                // cancel a task that already ran.
                dismissTask = null;
                dismissTipView();
            };

            tipPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipPopup.setContentView(contentView);
            // Not focusable and not outside-touchable, so the activity underneath keeps receiving
            // input.
            tipPopup.setFocusable(false);
            tipPopup.setOutsideTouchable(false);
            tipPopup.setAnimationStyle(R.style.IMTipStyle);
            tipPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);

            ThreadUtils.getMain().postDelayed(dismissTask, 5 * 1000);
        } catch (Exception e) {
            Logger.reportException("IMTipUtil.showTipView", e);
            tipPopup = null;
        }
    }

    private static void dismissTipView() {
        if (tipPopup == null) {
            return;
        }

        tipPopup.dismiss();
        tipPopup = null;
    }

    /**
     * Stored ids are moved into shownIds and the store is emptied, so each persisted id is parsed
     * once and then checked from memory.
     */
    private static boolean isShown(String notificationId) {
        String json = MmkvStore.getString("key_im_push_show", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Collection<String> hashSet = gson.fromJson(json, new TypeToken<HashSet<String>>() {
            }.getType());
            shownIds.addAll(hashSet);
            MmkvStore.putString("key_im_push_show", "");
        }
        return shownIds.contains(notificationId);
    }
}
