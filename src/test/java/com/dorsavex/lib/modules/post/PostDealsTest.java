package com.dorsavex.lib.modules.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.post.deals.CommentApi;
import com.dorsavex.lib.modules.post.deals.PostListFacade;
import com.dorsavex.lib.modules.post.model.PostSummary;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Daily deal posts and post comments as the post pages load them.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDealsTest extends FromProgramStart {

    private static String deal(int id, String title) {
        return "{\"postId\":" + id + ",\"thumb\":{\"url\":\"https://img.example/" + id + ".jpg\"},\"title\":\"" + title
                + "\",\"subTitle\":\"s\",\"postTime\":\"08:00\",\"spm\":\"d." + id + "\"}";
    }

    @Test
    public void firstPageListsTodayThenItsHeadAgainThenEarlierDeals() throws Exception {
        gateway.answer("yitShopContentService.getDailyNewDeals", "{\"todayDeals\":[" + deal(11, "青花") + "," + deal(12, "紫砂")
                + "],\"beforeDeals\":[" + deal(9, "玉雕") + "]}");

        List<PostSummary> deals = PostListFacade.Companion.fetchDeals(0, 7).get();

        assertEquals(4, deals.size());
        assertEquals("紫砂", deals.get(1).getTitle());
        assertEquals("11", deals.get(2).getId());
        assertTrue(deals.get(2).getTag());
        assertEquals("玉雕", deals.get(3).getTitle());
        assertEquals("7", calls("yitShopContentService.getDailyNewDeals").get(0).params.get("topPostId"));
    }

    @Test
    public void laterPagesSkipTodaysDealsAndSendNoTopPost() throws Exception {
        gateway.answer("yitShopContentService.getDailyNewDeals", "{\"todayDeals\":[" + deal(11, "青花") + "],\"beforeDeals\":["
                + deal(9, "玉雕") + "]}");

        List<PostSummary> deals = PostListFacade.Companion.fetchDeals(2, 0).get();

        assertEquals(1, deals.size());
        assertEquals("玉雕", deals.get(0).getTitle());
        assertNull(calls("yitShopContentService.getDailyNewDeals").get(0).params.get("topPostId"));
        assertTrue(calls("yitShopContentService.getDailyNewDeals").get(0).params.get("pageParameter").contains("40"));
    }

    @Test
    public void commentsLoadAndADeleteTheServerRefusesReportsFalse() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("yitShopCommentService.getCommentLikedSorted",
                "{\"commentCursorList\":[{\"commentList\":[{\"id\":501,\"comment\":\"好看\"}]}]}");
        gateway.answer("yitShopCommentService.deleteComment", 3001, "无权删除", "{}");

        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> comments = CommentApi.getCommentList(0, "88", "POST").get();
        boolean deleted = CommentApi.deleteComment(88, 501, "POST").get();

        assertEquals("好看", comments.get(0).commentList.get(0).comment);
        assertFalse(deleted);
        assertEquals("501", calls("yitShopCommentService.deleteComment").get(0).params.get("commentId"));
    }
}
