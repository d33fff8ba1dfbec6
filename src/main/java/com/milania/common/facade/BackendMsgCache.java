/*
 * Keeps one cached JSON message per activity tag in MMKV key-value storage, choosing the key and
 * the validity rules by tag. getBackendMsg dispatches coupon, VIP upgrade, CRM push and
 * persuade-VIP tags to readers that parse the stored JSON, check its type and time limits, and
 * delete the entry once it has expired; any other tag is read back raw. saveBackendMsg writes
 * through the same keys, but an incoming message replaces a stored one only when its arrival time
 * is at least its own quiet period later than the stored one's. An empty value overwrites the
 * entry with an empty string, which every reader treats as absent.
 */
package com.milania.common.facade;

import android.text.TextUtils;

import com.milania.common.base.app.AppSession;
import com.milania.common.modules.backendmsg.BackendVipUpdateActivity;
import com.milania.common.modules.backendmsg.CouponBackendMessage;
import com.milania.common.modules.backendmsg.CrmPushMessage;
import com.milania.common.modules.backendmsg.PersuadeVip;
import com.milania.common.modules.backendmsg.bean.BackEndMessageCommonBean;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

public class BackendMsgCache {

    /**
     * Returns the stored coupon JSON when the tag is the bare coupon key or carries the stored
     * message's own type as a suffix, e.g. "_BACKENDMSG_COUPON-PROMOTION" matches only if
     * message.type is "PROMOTION"; otherwise null.
     */
    private static String getBackendCouponInfo(String activityTag) {
        try {
            String info = MmkvStore.getString("_BACKENDMSG_COUPON", null);
            CouponBackendMessage message = StringUtils.isBlank(info) ? null : CouponBackendMessage.fromJson(info);
            if (message == null || (!"_BACKENDMSG_COUPON".equals(activityTag) && !activityTag.equals("_BACKENDMSG_COUPON-" + message.type))) {
                return null;
            }
            // Both the activity end time and the effective time must be at or after now; if either
            // has passed, the entry is deleted so later reads skip parsing it.
            if (message.activityEndTime >= DateUtil.getCurrentTime() && message.effectiveTime >= DateUtil.getCurrentTime()) {
                // With coupon alerts turned off the caller gets a re-serialized copy marked as not
                // the first return, while the stored string itself stays unchanged.
                if (!AppSession.getInstance().isEnableCouponAlert()) {
                    message.isFirstReturn = false;
                    return message.toJson();
                }
                return info;
            } else {
                MmkvStore.remove("_BACKENDMSG_COUPON");
                return null;
            }

        } catch (Exception e) {
            // Parse or storage errors are reported and turn into a null result; the entry is not
            // removed.
            Logger.reportException("getBackendCouponInfo failed.", e);
        }
        return null;
    }

    /**
     * Uses the same tag matching as the coupon reader, with a "-type" suffix checked against the
     * stored message; only endTime governs expiry here.
     */
    private static String getBackendVipUpdateInfo(String activityTag) {
        try {
            String info = MmkvStore.getString("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", null);
            BackendVipUpdateActivity message = StringUtils.isBlank(info) ? null : BackendVipUpdateActivity.deserialize(info);
            boolean canUseLocalMessage = false;
            if (message != null) {
                canUseLocalMessage = "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY".equals(activityTag) ||
                        activityTag.equals("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY" + "-" + message.type);
            }
            if (canUseLocalMessage) {
                if (message.endTime >= DateUtil.getCurrentTime()) {
                    return info;
                }
                // Reached only for a matching but expired message; a message whose type does not
                // match the tag is kept.
                MmkvStore.remove("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY");
            }
        } catch (Exception e) {
            Logger.reportException("getBackendVipUpdateInfo failed.", e);
        }
        return null;
    }

    /**
     * The CRM push entry is served only for the product and coupon message types; other types
     * return null without being removed.
     */
    private static String getCrmPushMsgInfo() {
        try {
            String info = MmkvStore.getString("_BACKENDMSG_CRM_PUSH", null);
            CrmPushMessage message = StringUtils.isBlank(info) ? null : CrmPushMessage.fromJson(info);
            boolean isAvailableType = message != null && ("push_product".equals(message.msgType) || "push_coupon".equals(message.msgType));
            if (!isAvailableType) return null;
            // Both endTime and popDeadline must still be at or after now, otherwise the entry is
            // deleted.
            boolean valid = message.endTime >= DateUtil.getCurrentTime() && message.popDeadline >= DateUtil.getCurrentTime();
            if (!valid) {
                MmkvStore.remove("_BACKENDMSG_CRM_PUSH");
                return null;
            }
            return info;
        } catch (Exception e) {
            Logger.reportException("getCrmPushMsgInfo failed.", e);
        }
        return null;
    }

    /**
     * Persuade-VIP entries must be one of the three vip message types and stay valid until their
     * pop deadline; the current time is read once for the check.
     */
    private static String getCrmPushPersuadeVip() {
        try {
            String info = MmkvStore.getString("BACKEND_PUSH_PERSUADE_VIP", null);
            PersuadeVip message = StringUtils.isBlank(info) ? null : PersuadeVip.fromJson(info);
            boolean isAvailableType = message != null && ("vip_reward".equals(message.getMsgType()) || "vip_renew".equals(message.getMsgType()) || "vip_coupon".equals(message.getMsgType()));
            if (!isAvailableType) return null;
            long currentTime = DateUtil.getCurrentTime();
            boolean valid = message.getPopDeadline() >= currentTime;
            if (!valid) {
                MmkvStore.remove("BACKEND_PUSH_PERSUADE_VIP");
                return null;
            }
            return info;
        } catch (Exception e) {
            Logger.reportException("getCrmPushPersuadeVip failed.", e);
        }
        return null;
    }

    /**
     * 获取后台消息(BackendMessage)
     *
     * @param activityTag 活动标签
     */
    public static String getBackendMsg(String activityTag) {
        // Tags outside the fixed lists below fall through to a plain lookup keyed by the tag
        // itself, with no parsing or expiry check.
        if ("_BACKENDMSG_COUPON".equals(activityTag)
                || "_BACKENDMSG_COUPON-NEW_USER".equals(activityTag)
                || "_BACKENDMSG_COUPON-PROMOTION".equals(activityTag)) {
            return getBackendCouponInfo(activityTag);
        } else if ("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY".equals(activityTag)
                || "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-INIT".equals(activityTag)
                || "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-IN_PROGRESS".equals(activityTag)
                || "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-COUPON_AWARD_DELIVER".equals(activityTag)
                || "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-VIP_RIGHTS_AWARD_DELIVER".equals(activityTag)) {
            return getBackendVipUpdateInfo(activityTag);
        } else if ("_BACKENDMSG_CRM_PUSH".equals(activityTag)) {
            return getCrmPushMsgInfo();
        } else if ("BACKEND_PUSH_PERSUADE_VIP".equals(activityTag)) {
            return getCrmPushPersuadeVip();
        } else {
            try {
                String info = MmkvStore.getString(activityTag, null);
                // An empty string stored by saveBackendMsg to clear a tag is reported as null
                // here, matching the other readers.
                if (TextUtils.isEmpty(info)) {
                    return null;
                } else {
                    return info;
                }
            } catch (Exception e) {
                // Errors in the plain lookup yield null without being reported.
                return null;
            }
        }
    }

    /**
     * 保存后台消息(BackendMessage)
     *
     * @param activityTag 活动标签
     * @param value       json
     */
    public static void saveBackendMsg(String activityTag, String value) {
        // The three typed tags parse with their own message classes; every other tag, including
        // the persuade-VIP one, goes through the generic JSON branch.
        if (activityTag == null) return;
        try {
            switch (activityTag) {
                case "_BACKENDMSG_COUPON":
                    // Clearing writes an empty string rather than removing the key.
                    if (TextUtils.isEmpty(value)) {
                        MmkvStore.putString("_BACKENDMSG_COUPON", "");
                        return;
                    } else {
                        String infoStr = MmkvStore.getString("_BACKENDMSG_COUPON", null);
                        CouponBackendMessage stored = StringUtils.isBlank(infoStr) ? null : CouponBackendMessage.fromJson(infoStr);
                        CouponBackendMessage update = StringUtils.isBlank(value) ? null : CouponBackendMessage.fromJson(value);
                        // Quiet-period rule: with stored arriveTime 1000, an update arriving at
                        // 1500 with quietPeriod 600 gives 500 < 600 and is dropped, while one
                        // arriving at 1600 is saved. A missing or blank stored entry always lets
                        // the update through.
                        if (update != null && (stored == null || update.arriveTime - stored.arriveTime >= update.quietPeriod)) {
                            MmkvStore.putString("_BACKENDMSG_COUPON", value);
                        }
                    }
                    return;
                case "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY":
                    if (TextUtils.isEmpty(value)) {
                        MmkvStore.putString("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", "");
                        return;
                    } else {
                        String infoStr = MmkvStore.getString("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", null);
                        BackEndMessageCommonBean stored = StringUtils.isBlank(infoStr) ? null : BackendVipUpdateActivity.deserialize(infoStr);
                        BackendVipUpdateActivity update = StringUtils.isBlank(value) ? null : BackendVipUpdateActivity.deserialize(value);
                        // The VIP bean's field is arrivetime, read from the stored value through
                        // its common base type.
                        if (update != null && (stored == null || update.arrivetime - stored.arrivetime >= update.quietPeriod)) {
                            MmkvStore.putString("_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY", value);
                        }
                        return;
                    }
                case "_BACKENDMSG_CRM_PUSH":
                    if (TextUtils.isEmpty(value)) {
                        MmkvStore.putString("_BACKENDMSG_CRM_PUSH", "");
                        return;
                    } else {
                        String infoStr = MmkvStore.getString("_BACKENDMSG_CRM_PUSH", null);
                        CrmPushMessage stored = StringUtils.isBlank(infoStr) ? null : CrmPushMessage.fromJson(infoStr);
                        CrmPushMessage update = StringUtils.isBlank(value) ? null : CrmPushMessage.fromJson(value);
                        if (update != null && (stored == null || update.arriveTime - stored.arriveTime >= update.quietPeriod)) {
                            MmkvStore.putString("_BACKENDMSG_CRM_PUSH", value);
                        }
                        return;
                    }
                default:
                    if (TextUtils.isEmpty(value)) {
                        MmkvStore.putString(activityTag, "");
                    } else {
                        String infoStr = MmkvStore.getString(activityTag, null);
                        JSONObject stored = StringUtils.isBlank(infoStr) ? null : new JSONObject(infoStr);
                        // A value that is not valid JSON throws here and is only reported, so
                        // nothing is written.
                        JSONObject update = new JSONObject(value);
                        // optLong and optInt yield 0 for absent keys, so a stored entry without
                        // arrivetime compares as 0 and an update without quietPeriod needs only an
                        // arrival no earlier than the stored one.
                        if (stored == null || update.optLong("arrivetime") - stored.optLong("arrivetime") >= update.optInt("quietPeriod")) {
                            MmkvStore.putString(activityTag, value);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // Any parse or storage error in any branch is reported, and the method returns without
            // rethrowing.
            Logger.reportException("addSession failed.", e);
        }
    }
}
