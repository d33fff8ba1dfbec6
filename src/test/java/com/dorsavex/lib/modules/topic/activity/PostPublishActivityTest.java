/*
 * Opens PostPublishActivity through its route with query parameters, as a link would, and checks
 * publishing, editing and refusals against the fake gateway. A new post goes out through
 * teltaRo.addOrEditUgc, with the topic and text inside one request string. An editPostId makes the
 * page first load the post through teltaRo.getUgcDetail and fill its text and image list. A failed
 * load closes the page and shows the server's message.
 */
package com.dorsavex.lib.modules.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.post.R;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A topic's post publish page: a new post, an edited one, and what it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class PostPublishActivityTest extends FromProgramStart {
    private static final String DETAIL = "teltaRo.getUgcDetail";
    private static final String SEND = "teltaRo.addOrEditUgc";

    /**
     * params are name-value pairs for the route. The started intent is read from the application's
     * shadow because the request navigates from the application.
     */
    private static PostPublishActivity open(String... params) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.example/r/topic/publish", params).navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PostPublishActivity.class, intent).setup().get();
    }

    /**
     * Text of the latest toast, whose view is a TextView.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void newPostIsSentToItsTopic() {
        // Signed in first, so the send goes through.
        signIn(42, "tk-7");
        gateway.answer(SEND, "{\"value\":true}");
        PostPublishActivity page = open("topicId", "15", "topicTag", "#宋瓷#");
        assertEquals("#宋瓷#", ((TextView) page.findViewById(R.id.topicTagsView)).getText().toString());

        ((EditText) page.findViewById(R.id.editDesc)).setText("今天看了汝窑展");
        page.findViewById(R.id.tvPublish).performClick();
        // The send completes after the click, and the page finishes with RESULT_OK once it
        // succeeds.
        Waiting.until(page::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String request = calls(SEND).get(0).params.get("request");
        // The request is one JSON string, so it is checked by substring; the topic id goes as a
        // number, not a string.
        assertTrue(request, request.contains("\"topicId\":15") && request.contains("今天看了汝窑展"));
    }

    @Test
    public void editedPostComesBackWithItsTextAndImages() {
        gateway.answer(DETAIL, "{\"content\":\"旧帖\",\"imageInfoList\":[{\"url\":\"https://img.example/a.jpg\"}]}");
        PostPublishActivity page = open("topicId", "15", "editPostId", "66");
        EditText desc = page.findViewById(R.id.editDesc);
        // The text fills in only after the detail reply, so the test waits for it.
        Waiting.until(() -> "旧帖".contentEquals(desc.getText()));
        assertEquals("66", calls(DETAIL).get(0).params.get("postId"));
        // one image and the add cell
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    @Test
    public void emptyTextIsRefusedAndAFailedEditLoadCloses() {
        PostPublishActivity page = open("topicId", "15");
        // Without a topicTag parameter, the tag view keeps its default text.
        assertEquals("话题标签", ((TextView) page.findViewById(R.id.topicTagsView)).getText().toString());
        page.findViewById(R.id.tvPublish).performClick();
        // Empty text is refused on the page, before any send call is made.
        assertEquals("请写点什么", toast());
        assertTrue(calls(SEND).isEmpty());
        ((EditText) page.findViewById(R.id.editDesc)).setText("草稿");
        // With unsent text, back asks before leaving, and the page stays open while the dialog
        // shows.
        page.findViewById(R.id.wgtBack).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());

        // An error answer for the detail load, which makes the edit page close with the message as
        // its toast.
        gateway.answer(DETAIL, 4004, "帖子不存在", "{}");
        PostPublishActivity edit = open("topicId", "15", "editPostId", "67");
        Waiting.until(edit::isFinishing);
        assertEquals("帖子不存在", toast());
    }
}
