/*
 * Drives a post's comment preview widget and its full comment list page under Robolectric. Gateway
 * answers are scripted per method name, and the calls that were sent are read back through
 * calls(). comment() and thread() build the JSON that a thread cursor is deserialized from. open()
 * starts the list page from an intent, entries() lays out its outer list so that thread rows
 * exist, and withText() finds a dialog button by its label. Each deletion test loads the page,
 * waits with Waiting.settle(), and only then signs in, so the later delete is sent with that
 * user's token.
 */
package com.dorsavex.lib.modules.post.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.lib.modules.post.widgets.PostCommentView;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;
import com.google.gson.JsonParser;
import com.milania.common.base.app.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's comment preview and its full comment list page: loading, deleting one's own comment.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsTest extends FromProgramStart {
    /**
     * Gateway method names for listing a post's threads and for deleting one comment; calls() is
     * filtered by them.
     */
    private static final String LIST = "yitShopCommentService.getCommentLikedSorted";
    private static final String DELETE = "yitShopCommentService.deleteComment";

    /**
     * Builds one comment's JSON by plain concatenation, so a name or text containing a quote or
     * backslash would break the document; e.g. comment(501, 42, "我", "好看") is comment 501 written
     * by user 42.
     */
    private static String comment(long id, long userId, String name, String text) {
        return "{\"id\":" + id + ",\"comment\":\"" + text + "\",\"userBrief\":{\"id\":" + userId + ",\"name\":\"" + name + "\"}}";
    }

    /**
     * Joins comments into a commentList array; called with no arguments it gives an empty thread,
     * which the preview must skip.
     */
    private static String thread(String... comments) {
        return "{\"commentList\":[" + String.join(",", comments) + "]}";
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose whole text equals the given text, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static PostCommentTActivity open(Intent intent) {
        // setup() runs create, start and resume before get() hands the activity back.
        PostCommentTActivity page = Robolectric.buildActivity(PostCommentTActivity.class, intent).setup().get();
        return page;
    }

    /**
     * Gives the inner comment list of the thread at the given index; getChildAt counts only rows
     * that exist after the layout pass below.
     */
    private static RecyclerView entries(PostCommentTActivity page, int thread) {
        RecyclerView threads = page.findViewById(R.id.rv_comment);
        // Measuring and laying out the outer list at an exact 1080x1920 makes the RecyclerView
        // create and bind its rows before getChildAt is read.
        threads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        threads.layout(0, 0, 1080, 1920);
        return (RecyclerView) threads.getChildAt(thread);
    }

    @Test
    public void previewShowsThreadsAndOpensTheListPage() {
        // Starts without a session carried over from another test.
        AppSession.getInstance().clearSession();
        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> cursors = new ArrayList<>();
        // Five threads. The first top comment is by user 9 and the others are by users 21 to 24;
        // every thread also holds one reply by user 30.
        for (int i = 0; i < 5; i++) {
            cursors.add(Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor.deserialize(JsonParser.parseString(
                    thread(comment(100 + i, i == 0 ? 9 : 20 + i, "用户" + i, "第" + i + "条"), comment(200 + i, 30, "乙", "回")))
                    .getAsJsonObject()));
        }
        Application app = RuntimeEnvironment.getApplication();
        PostCommentView view = new PostCommentView(app);
        // Of these arguments, 12 reappears in the look-all label, and the rows stop at three of
        // the five threads; the first row's user 9 matches the "9" passed here and its text
        // carries the parenthesised marker and "(1回复)" for its single reply.
        view.bindWithType("88", "9", 12, 3, true, null, cursors, "EVERYDAY_NEW", "p-1");

        ViewGroup rows = view.findViewById(R.id.ll_comment_list);
        assertEquals(3, rows.getChildCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_comment);
        assertEquals("用户0(作者) ：第0条 (1回复)", first.getText().toString());
        TextView lookAll = view.findViewById(R.id.tv_look_all_comment);
        assertEquals("查看全部12条评论", lookAll.getText().toString());

        // The list page loads the post's threads for the comment type given with the link.
        gateway.answer(LIST, "{\"commentCursorList\":[" + thread(comment(101, 5, "甲", "器型端正"), comment(102, 6, "乙", "同感")) + "]}");
        lookAll.performClick();
        // The look-all click starts the page from the application context, so the intent is read
        // from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PostCommentTActivity.class.getName(), intent.getComponent().getClassName());
        PostCommentTActivity page = open(intent);
        // One adapter item, because the scripted LIST answer holds a single thread.
        Waiting.until(() -> page.commentAdapter.getItemCount() == 1);
        assertEquals("88", calls(LIST).get(0).params.get("itemId"));
        // Neither the item id nor the context was put in an intent by this test; both came through
        // the widget's link.
        assertEquals("YITCOM", calls(LIST).get(0).params.get("context"));
        RecyclerView entries = entries(page, 0);
        // The inner thread list needs its own pass; with an AT_MOST height it wraps to its two
        // comment rows.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, 1080, 1920);
        // The top comment and its reply, in the order of the answer.
        assertEquals(2, entries.getChildCount());
        assertEquals("器型端正", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void previewWithoutCommentsShowsTheHintAndAnEmptyThreadIsSkipped() {
        AppSession.getInstance().clearSession();
        PostCommentView view = new PostCommentView(RuntimeEnvironment.getApplication());
        // With a total of 0 and no cursors, the no-comment hint is shown.
        view.bindWithType("88", "9", 0, 3, true, null, new ArrayList<>(), "", "");
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_no_comment).getVisibility());

        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> cursors = new ArrayList<>();
        // The first cursor is an empty thread with no comments; the second cursor holds a single
        // comment.
        for (String thread : new String[]{thread(), thread(comment(101, 5, "甲", "器型端正"))}) {
            cursors.add(Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor.deserialize(JsonParser.parseString(thread).getAsJsonObject()));
        }
        // Rebinding the same widget hides the hint, and only the non-empty thread becomes a row.
        view.bindWithType("88", "9", 1, 3, true, null, cursors, "", "");
        assertEquals(View.GONE, view.findViewById(R.id.tv_no_comment).getVisibility());
        ViewGroup rows = view.findViewById(R.id.ll_comment_list);
        assertEquals(1, rows.getChildCount());
        // A comment without replies shows the name and the text, with no reply count.
        assertEquals("甲 ：器型端正", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void deletingOwnTopCommentTakesItsThreadAndReloadsAnEmptyList() {
        // Top comment 501 belongs to user 42, the user who signs in later; 502 is a reply by user
        // 6.
        gateway.answer(LIST, "{\"commentCursorList\":[" + thread(comment(501, 42, "我", "好看"), comment(502, 6, "乙", "同感")) + "]}");
        gateway.answer(DELETE, "{\"value\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostCommentTActivity.class)
                .putExtra("id", "88").putExtra("type", "TELTARO");
        // Opened directly with "id" and "type" extras instead of through the preview.
        PostCommentTActivity page = open(intent);
        Waiting.until(() -> page.commentAdapter.getItemCount() == 1);
        Waiting.settle();
        signIn(42, "tk-7");

        // The reload that follows the delete is answered with no threads.
        gateway.answer(LIST, "{\"commentCursorList\":[]}");
        // Row 0 of thread 0 is the top comment; clicking it opens a dialog that offers deletion.
        entries(page, 0).getChildAt(0).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();

        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);
        assertEquals("删除成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The delete call carries the top comment's id as a string.
        assertEquals("501", calls(DELETE).get(0).params.get("commentId"));
        // Removing a top comment takes its whole thread out of the adapter, and the reload is only
        // awaited below.
        assertEquals(0, page.commentAdapter.getItemCount());
        // A second LIST call is the reload, and its empty answer shows the hint.
        Waiting.until(() -> calls(LIST).size() == 2 && page.findViewById(R.id.tv_no_comment).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingAReplyKeepsItsThreadAndAFailureIsShown() {
        // Reply 502 by user 42 points, through repliedCommentDetail, at comment 501 by user 6.
        String reply = "{\"id\":502,\"comment\":\"同感\",\"userBrief\":{\"id\":42,\"name\":\"我\"},\"repliedCommentDetail\":"
                + comment(501, 6, "乙", "好看") + "}";
        gateway.answer(LIST, "{\"commentCursorList\":[" + thread(comment(501, 6, "乙", "好看"), reply) + "]}");
        gateway.answer(DELETE, "{\"value\":true}");
        PostCommentTActivity page = open(new Intent(RuntimeEnvironment.getApplication(), PostCommentTActivity.class)
                .putExtra("id", "88").putExtra("type", "TELTARO"));
        Waiting.until(() -> page.commentAdapter.getItemCount() == 1);
        // A reply's name line joins the replier and the replied-to user.
        assertEquals("我 回复 乙", ((TextView) entries(page, 0).getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        Waiting.settle();
        signIn(42, "tk-7");

        // Child 1 is the reply, which sits after the top comment at 0.
        entries(page, 0).getChildAt(1).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);
        // Deleting a reply keeps the thread with its top comment only, and no reload follows,
        // since LIST was still called just once.
        assertEquals(1, page.commentAdapter.getItemCount());
        assertEquals(1, page.commentAdapter.getData().get(0).commentList.size());
        assertEquals(1, calls(LIST).size());

        // A delete the server refuses leaves the list as it is and says why.
        gateway.answer(DELETE, 3001, "无权删除", "{}");
        // Cleared so that the wait below sees the failure toast and not the earlier success toast.
        ShadowToast.reset();
        // Signed in as user 6, the owner of top comment 501.
        signIn(6, "tk-8");
        entries(page, 0).getChildAt(0).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);
        // The toast joins a fixed prefix and the gateway's message with a hyphen.
        assertEquals("删除失败-无权删除", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1, page.commentAdapter.getItemCount());
    }
}
