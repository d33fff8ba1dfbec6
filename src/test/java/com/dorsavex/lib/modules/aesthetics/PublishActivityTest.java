/*
 * Opens PublishActivity the way the app does, by navigating its route and building the activity
 * from the intent that was started. It then edits and publishes reviews against primed gateway
 * answers. The route parameters reviewId and roundId decide whether an existing review is loaded
 * first and which round the review is sent for. Outcomes are read from the toast, the recorded
 * gateway calls and whether the page is finishing.
 */
package com.dorsavex.lib.modules.aesthetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The aesthetics lab's review publish page: editing a review and sending it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest extends FromProgramStart {
    private static final String DETAIL = "aestheticslab.getReviewDetail";
    private static final String ADD = "aestheticslab.addReview";
    /**
     * Longer than the minimum named in the short-text refusal toast, so publishing is not refused
     * for length.
     */
    private static final String LONG_TEXT = "这件青花瓷瓶的釉色温润，青料发色沉稳，器型饱满端庄，颈部的缠枝纹线条流畅，底足修胎规整，整体气韵与时代特征相符，值得细细品味。";

    /**
     * Navigating from the application records the started intent, so the built page receives the
     * same extras the route would give it.
     */
    private static PublishActivity open(String... params) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.example/r/aesthetics/publish", params).navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    private static String toast() {
        // The toast's text is read from its view, which is a TextView here.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void editedReviewIsSentWithItsRoundAndImages() {
        signIn(42, "tk-7");
        gateway.answer(DETAIL, "{\"reviewInfo\":{\"content\":\"旧的点评\",\"imageInfoList\":[{\"url\":\"https://img.example/a.jpg\"},{\"url\":\"https://img.example/b.jpg\"}]}}");
        gateway.answer(ADD, "{\"value\":9}");
        PublishActivity page = open("reviewId", "7", "roundId", "3");
        EditText desc = page.findViewById(R.id.editDesc);
        // Waits until the detail answer has filled the text box.
        Waiting.until(() -> "旧的点评".contentEquals(desc.getText()));
        assertEquals("7", calls(DETAIL).get(0).params.get("reviewId"));
        RecyclerView grid = page.findViewById(R.id.rvList);
        // Two loaded images show as three grid items, so the grid holds one item besides the
        // images.
        assertEquals(3, grid.getAdapter().getItemCount());

        // Replacing the text keeps the loaded images, and the request still carries the second
        // image's URL.
        desc.setText(LONG_TEXT);
        page.findViewById(R.id.tvPublish).performClick();
        Waiting.until(page::isFinishing);
        assertEquals("发布成功", toast());
        String request = calls(ADD).get(0).params.toString();
        // The string route parameters reviewId "7" and roundId "3" are sent as numbers.
        assertTrue(request, request.contains("\"reviewId\":7") && request.contains("\"roundId\":3"));
        assertTrue(request, request.contains("https://img.example/b.jpg"));
    }

    @Test
    public void shortTextIsRefusedAndLeavingAFilledFormAsksFirst() {
        // Without a reviewId, no detail is requested.
        PublishActivity page = open("roundId", "3");
        EditText desc = page.findViewById(R.id.editDesc);
        desc.setText("太短了");
        page.findViewById(R.id.tvPublish).performClick();
        assertEquals("内容太少，最少填写50字", toast());
        assertTrue(calls(ADD).isEmpty());
        assertTrue(calls(DETAIL).isEmpty());

        // With text typed, back shows a confirm dialog instead of finishing the page.
        page.findViewById(R.id.wgtBack).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, page.isFinishing());
    }

    @Test
    public void refusedReviewKeepsThePageOpen() {
        // The refusal's message becomes the toast, and the page stays open.
        gateway.answer(ADD, 2001, "本轮已结束", "{}");
        PublishActivity page = open("roundId", "3");
        ((EditText) page.findViewById(R.id.editDesc)).setText(LONG_TEXT);
        page.findViewById(R.id.tvPublish).performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);
        assertEquals("本轮已结束", toast());
        assertEquals(false, page.isFinishing());
    }
}
