/*
 * Sends one request whose raw gateway body carries four backend messages in its stat, then checks
 * where each one lands. The IM text shows in a popup window and the coupon shows on a BaseActivity
 * page. The VIP and CRM payloads are read back from the cache under their keys. message builds
 * each entry, and the stat around them reports success with code 0 and the current time.
 */
package com.milania.common.modules.backendmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.request.Notification_JiguangDeviceBinding;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.facade.BackendMsgCache;
import com.milania.yitbridge.BridgeHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages that backend services send along with a gateway answer: the coupon entry, the IM tip
 * banner, and the VIP and CRM messages that pages read from the cache. The program's client routes
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendMessagesTest extends FromProgramStart {
    /**
     * Every message has this shape: key copied from type, quietPeriod 0, and content added as a
     * JSON string rather than a nested object.
     */
    private static JsonObject message(String service, String type, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("service", service);
        message.addProperty("type", type);
        message.addProperty("key", type);
        message.addProperty("quietPeriod", 0);
        message.addProperty("content", content);
        return message;
    }

    @Test
    public void messagesOfAnAnswerReachTheirPopupsAndTheCache() throws Exception {
        // One hour ahead, so none of the end times or deadlines below has passed when the messages
        // are handled.
        long later = System.currentTimeMillis() + 3_600_000;
        JsonArray messages = new JsonArray();
        messages.add(message("COUPON", "coupon_activity", "{\"cardActivityId\": 5, \"title\": \"Coupon for you\","
                + " \"type\": \"NEW_USER\", \"effectiveTime\": 600000, \"activityEndTime\": " + later + "}"));
        messages.add(message("ACTIVITY", "vip_upgrade_activity", "{\"type\": \"IN_PROGRESS\", \"endTime\": " + later + "}"));
        messages.add(message("crm-service", "crm_push_msg", "{\"msgType\": \"push_product\", \"pushBackendMsg\":"
                + " {\"title\": \"Back in stock\", \"endTime\": " + later + ", \"popDeadline\": " + later + "}}"));
        messages.add(message("CALLCENTERIM", "callcenterim_message", "{\"text\": \"Your adviser replied\","
                + " \"notificationId\": \"n1\"}"));
        JsonObject stat = new JsonObject();
        stat.addProperty("code", 0);
        stat.addProperty("systime", System.currentTimeMillis());
        // stateList holds a single success state, matching the stat's own code 0.
        stat.add("stateList", JsonParser.parseString("[{\"code\": 0, \"msg\": \"\"}]"));
        stat.add("backendMessages", messages);
        JsonObject answer = new JsonObject();
        answer.add("stat", stat);
        // A minimal content array; only the stat's messages are checked.
        answer.add("content", JsonParser.parseString("[{\"value\": 1}]"));
        gateway.rawBody(answer.toString());
        // The page whose coupon utilities show the coupon message below; it is built before the
        // request goes out.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // The binding request only carries the answer back; its arguments play no part in the
        // checks.
        BridgeHelper.getService(RequestFacade.class).executeAsync(new Notification_JiguangDeviceBinding(90061, "reg"));
        // Idling the main looper lets the answer's messages be routed before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The IM tip is found as the application's latest popup window, not through the page.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("Your adviser replied",
                ((TextView) tip.getContentView().findViewById(R.id.tv_im_tip_content)).getText().toString());

        page.getCouponUtils().showCouponOnActivity(page);
        assertTrue(page.getCouponUtils().isCouponShowing());
        String[] clicked = new String[1];
        // The listener receives the coupon content as a JSON string when the popup icon is
        // clicked.
        page.getCouponUtils().setCouponListener((type, dialogId, message) -> clicked[0] = message);
        page.findViewById(R.id.iv_coupon_popup_icon).performClick();
        assertEquals("Coupon for you", new JSONObject(clicked[0]).getString("title"));

        // The VIP key joins the service, the upper-cased type and the content's type: ACTIVITY,
        // VIP_UPGRADE_ACTIVITY, then -IN_PROGRESS.
        assertEquals("IN_PROGRESS", new JSONObject(BackendMsgCache.getBackendMsg(
                "_BACKENDMSG_ACTIVITY_VIP_UPGRADE_ACTIVITY-IN_PROGRESS")).getString("type"));
        // The CRM entry holds the inner pushBackendMsg object, so its title sits at the top level.
        assertEquals("Back in stock", new JSONObject(BackendMsgCache.getBackendMsg("_BACKENDMSG_CRM_PUSH")).getString("title"));
    }
}
