/*
 * Drives the message list through the real navigation route. A bare host activity navigates, the
 * started intent is checked, and that intent is then used to build the list activity, so the
 * segment key arrives as it would in the app. Each test answers the list call and any delete or
 * comment call, then waits with the clock until a known text appears in the RecyclerView. It then
 * acts through long clicks, dialogs and toasts, and checks both what was shown and which
 * parameters the gateway saw.
 */
package com.dorsavex.lib.modules.mine.messagebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.R;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The message box list that the push message route opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest extends FromProgramStart {
    private static final String ROUTE = "https://h5app.store.example/apponly_pushmessagelist.html";

    public static class HostActivity extends BaseActivity {
    }

    /**
     * Building the list activity from the very intent the navigator started keeps that intent's
     * extras.
     */
    private static MessageListActivity open(String segmentKey) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Navigator.newRequest(ROUTE).withString("segmentKey", segmentKey).navigate(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    private static TextView findText(View view, String text) {
        // Searches depth-first in child order and returns the first TextView whose text equals the
        // given string, or null if none matches; contentEquals compares the characters whatever
        // the CharSequence type.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * messageContent is itself a JSON document carried as a string, so quote escapes its inner
     * quotes; id and type vary while the time and message type stay fixed.
     */
    private static String row(long id, String type, String content) {
        return "{\"id\":" + id + ",\"createdTime\":1700000000000,\"messageType\":\"REMIND\",\"messageContentType\":\""
                + type + "\",\"messageContent\":" + org.json.JSONObject.quote(content) + "}";
    }

    @Test
    public void remindersLoadFromTheGatewayAndShowTheirLines() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("newmessagebox.getMessagesList", "{\"total\":2,\"rows\":["
                + row(7, "ORDER_ITEM_DELIVERY_REMIND", "{\"mainTitle\":\"您的订单已发货\",\"mainContent\":\"青瓷茶盏\","
                + "\"moreMessageList\":[{\"title\":\"运单号\",\"content\":\"SF123\"}]}") + ","
                + row(8, "RMA", "{\"mainTitle\":\"退款已到账\"}") + "]}");

        // Opening with no segment key still requests the REMINDER segment, as asserted below.
        MessageListActivity page = open(null);
        RecyclerView list = page.findViewById(R.id.xrv_message_content);
        // Waiting for the second row's title means both rows have been bound before they are
        // counted.
        Waiting.untilWithClock(() -> findText(list, "退款已到账") != null);

        assertEquals("REMINDER", calls("newmessagebox.getMessagesList").get(0).params.get("segmentKey"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "您的订单已发货"));
        assertNotNull(findText(list, "青瓷茶盏"));
        // The moreMessageList entry is shown in the row as well as the main title and content.
        assertNotNull(findText(list, "SF123"));
    }

    @Test
    public void deletingTheLastMessageLeavesTheEmptyRow() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("newmessagebox.getMessagesList", "{\"total\":1,\"rows\":["
                + row(9, "SELECTED_ACTIVITY", "{\"mainTitle\":\"春季拍卖开启\",\"mainContent\":\"百件名家书画\"}") + "]}");
        gateway.answer("newmessagebox.deleteMessageById", "{\"value\":true}");
        MessageListActivity page = open("SELECTED_ACTIVITY");
        RecyclerView list = page.findViewById(R.id.xrv_message_content);
        Waiting.untilWithClock(() -> findText(list, "春季拍卖开启") != null);

        // A long press on the only row opens a dialog, whose delete entry is then tapped.
        list.getChildAt(0).performLongClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        Waiting.untilWithClock(() -> findText(list, "暂无消息") != null);

        assertEquals("9", calls("newmessagebox.deleteMessageById").get(0).params.get("messageId"));
        assertNull(findText(list, "春季拍卖开启"));
        // There is only one list call, so the empty row appears without the list being reloaded
        // after the delete.
        assertEquals(1, calls("newmessagebox.getMessagesList").size());
    }

    @Test
    public void aCommentOnThePostIsAnsweredFromItsRow() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("newmessagebox.getMessagesList", "{\"total\":1,\"rows\":["
                + row(11, "YIT_COMMENT_V2", "{\"userName\":\"小林\",\"comment\":\"釉色真好\",\"commentId\":77,"
                + "\"entityId\":300,\"commentType\":\"POST\"}") + "]}");
        gateway.answer("yitShopCommentService.createComment", "{}");
        MessageListActivity page = open("INTERACTION_V2");
        RecyclerView list = page.findViewById(R.id.xrv_message_content);
        Waiting.untilWithClock(() -> findText(list, "釉色真好") != null);
        // The comment row adds its own fixed line besides the commenter's text.
        assertNotNull(findText(list, "评论了你的内容"));

        findText(list, "回复").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.yet_comment)).setText("谢谢喜欢");
        dialog.findViewById(R.id.ytv_send).performClick();
        // Waits for both the call and a toast, since the toast follows the answer.
        Waiting.untilWithClock(() -> !calls("yitShopCommentService.createComment").isEmpty() && ShadowToast.getLatestToast() != null);

        // The reply targets the row's entityId as itemId and its commentId as replyCommentId, 300
        // and 77 here.
        assertEquals("300", calls("yitShopCommentService.createComment").get(0).params.get("itemId"));
        assertEquals("77", calls("yitShopCommentService.createComment").get(0).params.get("replyCommentId"));
        assertEquals("谢谢喜欢", calls("yitShopCommentService.createComment").get(0).params.get("message"));
        assertEquals("回复成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aRefusedPageShowsTheServersMessage() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("newmessagebox.getMessagesList", 3001, "消息服务繁忙", "{}");

        MessageListActivity page = open("INTERACTION_V2");
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);

        assertEquals("消息服务繁忙", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A refused first page leaves the adapter with no rows at all, not even the empty row, and
        // is not retried.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.xrv_message_content)).getAdapter().getItemCount());
        assertTrue(calls("newmessagebox.getMessagesList").size() == 1);
    }
}
