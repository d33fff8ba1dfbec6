/*
 * Drives LongArticleActivity against canned answers for the post detail and the follow calls. open
 * sets the detail answer, starts the page for post 77, and waits until the author title fills or
 * the page is finishing. Tests call signIn before open, because whether the follow button shows
 * depends on the signed-in id compared with the author's id. The comment entry is checked by
 * registering this test with EventBus around the tap and collecting each CommentEvent into
 * comments.
 */
package com.dorsavex.modules.social.article.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.event.comment.CommentEvent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.social.R;
import com.dorsavex.art.Waiting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The long article page: its cover (video off Wi-Fi, pay bar), author and follow button, title and comment entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LongArticleActivityTest extends FromProgramStart {
    /**
     * This list only fills while the test is registered with EventBus, which is only during the
     * comment-entry tap.
     */
    private final List<CommentEvent> comments = new ArrayList<>();

    /**
     * EventBus finds this handler through its annotation once register(this) has been called.
     */
    @Subscribe
    public void onComment(CommentEvent event) {
        comments.add(event);
    }

    private LongArticleActivity open(String detail) throws InterruptedException {
        gateway.answer("node_social.getPostInfoDetailV2", detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongArticleActivity.class).putExtra("postId", "77");
        LongArticleActivity page = Robolectric.buildActivity(LongArticleActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_author_title);
        // Accepting isFinishing as well means the wait also ends when the page closes instead of
        // loading.
        Waiting.until(() -> title.getText().length() > 0 || page.isFinishing());
        return page;
    }

    @Test
    public void videoArticleOffWifiWaitsForATapAndTheCommentEntryStartsAComment() throws Exception {
        signIn(8, "tk8");
        // A free article with hasVideo and a single cover video entry. The play overlay must be
        // visible, and the video view only appears after play is tapped.
        LongArticleActivity page = open("{\"id\":77,\"title\":\"秋山行旅\",\"purchaseStatus\":\"FREE\",\"hasVideo\":true,"
                + "\"coverVideo\":{\"videoDataList\":[{\"videoUrl\":\"https://video.shop.example/v.mp4\",\"width\":1920,\"height\":1080,\"videoSize\":12582912}]}}");

        assertEquals("77", calls("node_social.getPostInfoDetailV2").get(0).params.get("postId"));
        View play = page.findViewById(R.id.ll_article_cover_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        // The size label is videoSize in units of 1024 × 1024 bytes: 12582912 / 1048576 = 12.0.
        assertEquals("12.0", ((TextView) page.findViewById(R.id.tv_article_cover_size)).getText().toString());
        play.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.wgt_article_cover_video).getVisibility());

        // Registering only around the tap, and unregistering in finally, stops this test instance
        // from still receiving events after the click throws.
        EventBus.getDefault().register(this);
        try {
            page.findViewById(R.id.tv_article_comment_empty_input).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The event carries code 1000 and the postId that came from the intent.
        assertEquals(1000, comments.get(0).getEvent());
        assertEquals("77", comments.get(0).getPostId());
    }

    @Test
    public void unpaidArticleShowsThePriceAndBuyingLoadsItAgain() throws Exception {
        signIn(8, "tk8");
        LongArticleActivity page = open("{\"id\":77,\"title\":\"秋山行旅\",\"purchaseStatus\":\"NOT_PAID\","
                + "\"coverImage\":{\"url\":\"\",\"width\":100,\"height\":50},\"paymentInfo\":{\"price\":1990}}");
        TextView pay = page.findViewById(R.id.tv_article_cover_pay);
        assertEquals("19.9元立即观看", pay.getText().toString());

        pay.performClick();
        // A successful purchase is detected only by a second detail request, not by any change on
        // screen.
        Waiting.until(() -> calls("node_social.getPostInfoDetailV2").size() >= 2);
    }

    @Test
    public void articleThatFailsToLoadSaysWhyAndCloses() throws Exception {
        // This answer has an error code and a message but no usable detail. The page must show the
        // message as a toast and finish. No one is signed in here.
        gateway.answer("node_social.getPostInfoDetailV2", 3100, "文章已删除", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongArticleActivity.class).putExtra("postId", "78");
        LongArticleActivity page = Robolectric.buildActivity(LongArticleActivity.class, intent).setup().get();
        Waiting.until(page::isFinishing);
        assertEquals("文章已删除", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /**
     * Shared by the last two tests: author id 31, UNFOLLOWED, and likeCount 0, which hides the
     * like count view.
     */
    private static final String BY_AUTHOR = "{\"id\":77,\"title\":\"秋山行旅\",\"purchaseStatus\":\"FREE\",\"followState\":\"UNFOLLOWED\","
            + "\"readCount\":1200,\"likeCount\":0,\"userInfo\":{\"id\":31,\"nickname\":\"山人\",\"signature\":\"画山水\"}}";

    @Test
    public void authorShowsAndTheFollowButtonFollowsThenUnfollows() throws Exception {
        signIn(8, "tk8");
        gateway.answer("follow.followUser", "{\"value\":true}");
        gateway.answer("follow.unfollowUser", "{\"value\":true}");
        LongArticleActivity page = open(BY_AUTHOR);

        assertEquals("秋山行旅", ((TextView) page.findViewById(R.id.tv_author_title)).getText().toString());
        assertEquals("山人", ((TextView) page.findViewById(R.id.tv_author_name)).getText().toString());
        assertEquals("画山水", ((TextView) page.findViewById(R.id.tv_author_desc)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_author_like_count).getVisibility());
        TextView follow = page.findViewById(R.id.wgt_author_follow);
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        // The label changes only after the follow answer comes back, so the test waits for it; the
        // request must carry the author's id, 31.
        Waiting.until(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("31", calls("follow.followUser").get(0).params.get("userId"));
        follow.performClick();
        Waiting.until(() -> "+ 关注".equals(follow.getText().toString()));
        assertEquals("31", calls("follow.unfollowUser").get(0).params.get("userId"));
    }

    @Test
    public void ownArticleHasNoFollowButtonAndARefusedFollowSaysWhy() throws Exception {
        // Signed in as 31, the article's own author, so the follow button is gone. Signing in as 8
        // then opens the same data with a button shown.
        signIn(31, "tk31");
        assertEquals(View.GONE, open(BY_AUTHOR).findViewById(R.id.wgt_author_follow).getVisibility());

        signIn(8, "tk8");
        // A refused follow shows the server's message as a toast and leaves the label at "+ 关注".
        gateway.answer("follow.followUser", 2201, "关注太频繁", "{}");
        TextView follow = open(BY_AUTHOR).findViewById(R.id.wgt_author_follow);
        follow.performClick();
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("关注太频繁", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("+ 关注", follow.getText().toString());
    }
}
