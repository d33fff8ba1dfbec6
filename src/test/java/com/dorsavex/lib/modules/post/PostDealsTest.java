/*
 * Runs the post module's data calls and widgets against gateway answers: daily deals paging,
 * comment listing and deletion, topic collecting, the comment dialog, and the HTML loader with its
 * cached stylesheet. Futures returned by the facades are read with get. The view tests wait with
 * the clock for a drawable, toast or dialog change before acting. The HTML test serves the page
 * from a local HTTP server and stops it in a finally block, so a failing assertion does not leave
 * the server running.
 */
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

import android.view.LayoutInflater;
import android.view.View;

import com.dorsavex.lib.modules.post.databinding.ItemDailyListPostBindingImpl;
import android.widget.TextView;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.dorsavex.lib.modules.mine.util.CommentDialog;
import com.dorsavex.lib.modules.post.widgets.ClusterSubjectInfoView;
import com.dorsavex.lib.modules.post.deals.PostHtmlLoader;
import com.dorsavex.lib.modules.post.deals.SharePostApi;
import com.dorsavex.lib.modules.post.model.RichContent;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.milania.utils.CacheUtils;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.RuntimeEnvironment;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import android.app.Dialog;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import com.dorsavex.m.app.client.api.resp.Api_CLUSTERSUBJECT_ClusterSubjectDetail;
import com.milania.common.base.BaseActivity;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Daily deal posts and post comments as the post pages load them.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDealsTest extends FromProgramStart {

    /**
     * Builds one deal object whose image URL and spm are derived from the id, so the ids stay
     * distinguishable in every field.
     */
    private static String deal(int id, String title) {
        return "{\"postId\":" + id + ",\"thumb\":{\"url\":\"https://img.example/" + id + ".jpg\"},\"title\":\"" + title
                + "\",\"subTitle\":\"s\",\"postTime\":\"08:00\",\"spm\":\"d." + id + "\"}";
    }

    @Test
    public void firstPageListsTodayThenItsHeadAgainThenEarlierDeals() throws Exception {
        gateway.answer("yitShopContentService.getDailyNewDeals", "{\"todayDeals\":[" + deal(11, "青花") + "," + deal(12, "紫砂")
                + "],\"beforeDeals\":[" + deal(9, "玉雕") + "]}");

        // Asks for page 0, with 7 as the top post id.
        List<PostSummary> deals = PostListFacade.Companion.fetchDeals(0, 7).get();

        // Two today deals, then the first today deal again as a tagged head, then the one earlier
        // deal: 2 + 1 + 1 = 4.
        assertEquals(4, deals.size());
        assertEquals("紫砂", deals.get(1).getTitle());
        assertEquals("11", deals.get(2).getId());
        assertTrue(deals.get(2).getTag());
        assertEquals("玉雕", deals.get(3).getTitle());
        // On the first page the top post id goes out as a string parameter.
        assertEquals("7", calls("yitShopContentService.getDailyNewDeals").get(0).params.get("topPostId"));

        // A row of the daily list shows its post through the row's binding.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        View row = LayoutInflater.from(host).inflate(R.layout.item_daily_list_post, null);
        // The binding is built on the inflated row with no binding component.
        ItemDailyListPostBindingImpl binding = new ItemDailyListPostBindingImpl(null, row);
        binding.setPost(deals.get(1));
        // Applies the binding now rather than on the next frame, so the texts can be read right
        // away.
        binding.executePendingBindings();
        assertEquals("紫砂", binding.title.getText().toString());
        assertEquals("08:00", binding.time.getText().toString());
    }

    @Test
    public void laterPagesSkipTodaysDealsAndSendNoTopPost() throws Exception {
        gateway.answer("yitShopContentService.getDailyNewDeals", "{\"todayDeals\":[" + deal(11, "青花") + "],\"beforeDeals\":["
                + deal(9, "玉雕") + "]}");

        // Asks for page 2, with 0 as the top post id.
        List<PostSummary> deals = PostListFacade.Companion.fetchDeals(2, 0).get();

        // Later pages drop today's deals and their repeated head, keeping only the earlier ones.
        assertEquals(1, deals.size());
        assertEquals("玉雕", deals.get(0).getTitle());
        assertNull(calls("yitShopContentService.getDailyNewDeals").get(0).params.get("topPostId"));
        // Page 2 is sent with 40 in its page parameter.
        assertTrue(calls("yitShopContentService.getDailyNewDeals").get(0).params.get("pageParameter").contains("40"));
    }

    @Test
    public void commentsLoadAndADeleteTheServerRefusesReportsFalse() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("yitShopCommentService.getCommentLikedSorted",
                "{\"commentCursorList\":[{\"commentList\":[{\"id\":501,\"comment\":\"好看\"}]}]}");
        gateway.answer("yitShopCommentService.deleteComment", 3001, "无权删除", "{}");

        List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> comments = CommentApi.getCommentList(0, "88", "POST").get();
        // The refused delete completes with false instead of failing the future.
        boolean deleted = CommentApi.deleteComment(88, 501, "POST").get();

        assertEquals("好看", comments.get(0).commentList.get(0).comment);
        assertFalse(deleted);
        assertEquals("501", calls("yitShopCommentService.deleteComment").get(0).params.get("commentId"));
    }

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void topicCollectFollowsTheServerEachWay() throws Exception {
        signIn(42, "tk-7");
        // The check reports the post as not collected, so the first tap collects it.
        gateway.answer("collectPostService.checkUserCollectPost", "{\"value\":[{\"collect\":false}]}");
        gateway.answer("collectPostService.collectPost", "{\"value\":true}");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ClusterSubjectInfoView view = new ClusterSubjectInfoView(host);
        host.setContentView(view);
        Api_CLUSTERSUBJECT_ClusterSubjectDetail detail = new Api_CLUSTERSUBJECT_ClusterSubjectDetail();
        detail.id = 66;
        detail.title = "宋瓷专题";
        ImageView icon = view.findViewById(R.id.iv_collect);
        // Captured so the test can tell when the check's answer has replaced the icon.
        Drawable unset = icon.getDrawable();
        view.bindDetail(detail);
        // The check's answer sets the icon; a collect tapped before it would be undone by it.
        Waiting.untilWithClock(() -> icon.getDrawable() != unset);

        view.findViewById(R.id.ll_collect).performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);
        assertEquals("收藏成功，可在“我的 - 收藏”内查看", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(calls("collectPostService.collectPost").get(0).params.get("request").contains("\"collect\":true"));

        // The second tap sends collect false, and the test waits for the second call and its
        // cancel toast; the latest toast is matched by its text, since the first toast may still
        // be the latest.
        view.findViewById(R.id.ll_collect).performClick();
        Waiting.untilWithClock(() -> calls("collectPostService.collectPost").size() == 2);
        Waiting.untilWithClock(() -> "已取消收藏".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()));
        assertTrue(calls("collectPostService.collectPost").get(1).params.get("request").contains("\"collect\":false"));
    }

    @Test
    public void commentDialogSendsTheTrimmedTextAndRefusesAnEmptyOne() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        // sent::add collects whatever the dialog hands on when it sends.
        CommentDialog.show(host, 200, sent::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView send = dialog.findViewById(com.dorsavex.lib.modules.mine.R.id.ytv_send);
        EditText input = dialog.findViewById(com.dorsavex.lib.modules.mine.R.id.yet_comment);

        // Sending an empty field shows a toast and passes nothing on.
        send.performClick();
        assertEquals("请输入回复内容", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        input.setText("  器型端正 ");
        send.performClick();
        // A successful send closes the dialog.
        Waiting.untilWithClock(() -> !dialog.isShowing());

        // Leading and trailing spaces are trimmed before the text is handed on.
        assertEquals(List.of("器型端正"), sent);
    }

    @Test
    public void postHtmlComesWithTheSharedStylesheetAndASharedPostIsSent() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when building the
        // URL.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] html = "<p>宋代青瓷</p>".getBytes(StandardCharsets.UTF_8);
        files.createContext("/post/88.html", exchange -> {
            // The length is that of the UTF-8 bytes, not of the characters, so the client reads
            // the whole body.
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        files.start();
        // Registers the download library's content provider under the given authority before any
        // load.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.dorsavex.art.com.liulishuo.okdownload");
        // This style css cache entry is what loadHtml returns as the css content.
        CacheUtils.writeCache(RuntimeEnvironment.getApplication(), "style", "css", "p{margin:0}", false);
        signIn(42, "tk-7");
        gateway.answer("yitShopContentService.sharePost", "{\"value\":true}");
        try {
            RichContent content = PostHtmlLoader.loadHtml("http://localhost:" + files.getAddress().getPort() + "/post/88.html").get();

            assertEquals("<p>宋代青瓷</p>", content.getHtmlContent());
            assertEquals("p{margin:0}", content.getCssContent());
        } finally {
            files.stop(0);
        }
        // The share call runs after the server has stopped, because it goes through the gateway,
        // not the local server.
        assertTrue(SharePostApi.sharePost("88", "好帖").get());
        assertEquals("好帖", calls("yitShopContentService.sharePost").get(0).params.get("comment"));
    }

}
