/*
 * Maps the type codes a page sends to backend message event names, then asks the activity's coupon
 * utilities to fetch those messages and marks them active. The params must be JSON with a
 * non-empty "types" array; otherwise nothing happens. The callback is never used. Each array entry
 * is matched by exact string, and codes that aren't listed add nothing. The resulting list keeps
 * input order and is passed to fetchMessages before setActive(true) is called.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponPushHandler extends AbstractJsHandler {
    @Override
    public void handle(final BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(params);

        if (jsonObject == null) { return; }

        JSONArray array = jsonObject.optJSONArray("types");

        if (array == null || array.length() <= 0) { return; }

        // Only two events are deduplicated: the coupon event shared by COUPON_GIFT and COUPON_NEW,
        // and the VIP persuade event shared by the three VIP_ codes. Every other mapping is
        // appended each time it appears. For example, ["DAILY_TASK","DAILY_TASK"] yields the
        // daily-task event twice, while ["COUPON_GIFT","COUPON_NEW"] yields the coupon event once.
        List<String> couponEventTypes = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {
            String couponEventType = null;
            // optString never returns null, so this switch can't throw on a missing entry. Numbers
            // are matched by their text form, and any code not listed falls through with no event.
            switch (array.optString(i)) {
                case "COUPON_GIFT":
                case "COUPON_NEW":
                    couponEventType = "_BACKENDMSG_COUPON";
                    // The contains check lets both coupon codes share one entry, however many
                    // times they occur in the input.
                    if (!couponEventTypes.contains(couponEventType)) { couponEventTypes.add(couponEventType); }
                    break;
                case "VIPUP_INIT":
                    couponEventType = "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-INIT";
                    couponEventTypes.add(couponEventType);
                    break;
                case "VIPUP_PROGRESS":
                    couponEventType = "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-IN_PROGRESS";
                    couponEventTypes.add(couponEventType);
                    break;
                case "VIPUP_DELIVER":
                    couponEventType = "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-COUPON_AWARD_DELIVER";
                    couponEventTypes.add(couponEventType);
                    break;
                case "VIPUP_RIGHTS":
                    couponEventType = "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-VIP_RIGHTS_AWARD_DELIVER";
                    couponEventTypes.add(couponEventType);
                    break;
                case "VIP_REWARD":
                case "VIP_RENEW":
                case "VIP_COUPON":
                    couponEventType = "BACKEND_PUSH_PERSUADE_VIP";
                    if (!couponEventTypes.contains(couponEventType)) { couponEventTypes.add(couponEventType); }
                    break;
                case "TASK_INIT":
                case "TASK_PROGRESS":
                case "TASK_WILL_COMPLETE":
                case "AWARD_AVAILABLE":
                    // Four task codes collapse to one event name, but with no contains check. So
                    // ["TASK_INIT","TASK_PROGRESS"] adds the same event twice.
                    couponEventType = "DISCOVERY-ladder_activity";
                    couponEventTypes.add(couponEventType);
                    break;
                case "VIP_UPGRADE":
                    couponEventType = "user-service-vip_upgrade_msg";
                    couponEventTypes.add(couponEventType);
                    break;
                case "SHOP_CASH":
                    couponEventType = "yitcoin-service-promote_consume_yitcoin";
                    couponEventTypes.add(couponEventType);
                    break;
                case "ART_DUESOON":
                    couponEventType = "BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_DUE_SOON";
                    couponEventTypes.add(couponEventType);
                    break;
                case "ART_COMPLETE":
                    couponEventType = "BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_TASK_COMPLETE";
                    couponEventTypes.add(couponEventType);
                    break;
                case "DAILY_TASK":
                    couponEventType = "DISCOVERY-daily_task";
                    couponEventTypes.add(couponEventType);
                    break;
                case "CRM_PUSH_SHOP":
                    couponEventType = "BACKEND_PUSH_CRM_MAIN";
                    couponEventTypes.add(couponEventType);
                    break;
                case "CRM_PUSH_ART":
                    couponEventType = "BACKEND_PUSH_CRM_ART";
                    couponEventTypes.add(couponEventType);
                    break;
                case "CRM_PUSH_AUCTION":
                    couponEventType = "BACKEND_PUSH_CRM_AUCTION";
                    couponEventTypes.add(couponEventType);
                    break;
            }
        }

        // If no code matched, an empty list is still passed. In every case that reaches here,
        // setActive(true) follows the fetch request.
        activity.getCouponUtils().fetchMessages(activity, couponEventTypes);
        activity.getCouponUtils().setActive(true);
    }
}
