/*
 * Exercises the share panel, the report list and the share-code page as ShareHelper and the
 * bridged ShareDialogLauncher open them, checking what each channel sends, which toasts appear and
 * which callbacks fire. A bare host AppCompatActivity makes the launch call. The test then follows
 * the recorded intent into the real activity or, for the report launcher, finds the fragment
 * attached to the host itself. The shared callback appends each event name to events, so a test
 * can compare the whole ordered sequence of callbacks. pageConfig is built locally with three
 * channels and a report entity, so no gateway call is needed to open the panel.
 */
package com.dorsavex.modules.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ReportEntity;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareChannel;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareInfo;
import com.dorsavex.modules.share.activity.ShareActivity;
import com.dorsavex.modules.share.activity.ShareCodeActivity;
import com.dorsavex.modules.share.fragment.ReportFragment;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.http.ShareHelper;
import com.milania.yitbridge.BridgeHelper;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The share panel, the report list and the share-code page, opened as the program opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest extends FromProgramStart {
    /**
     * Ordered record of callback events; JUnit creates a new test instance for each test, so every
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each method ignores key and appends only the event name, so tests check the order of events
     * but not the key.
     */
    private final ShareCallbackRegistry.ShareCallback callback = new ShareCallbackRegistry.ShareCallback() {
        @Override
        public void onStart(String key) {
            events.add("start");
        }

        @Override
        public void onSuccess(String key) {
            events.add("success");
        }

        @Override
        public void onFail(String key) {
            events.add("fail");
        }

        @Override
        public void onDismiss(String key) {
            events.add("dismiss");
        }
    };

    /**
     * Every channel gets the same desc and link, so tests tell channels apart only by title and
     * target package.
     */
    private static Api_SHARE_ShareChannel channel(String type, String title) {
        Api_SHARE_ShareChannel channel = new Api_SHARE_ShareChannel();
        channel.channel = type;
        channel.title = title;
        channel.desc = "一幅画";
        channel.linkUrl = "https://h5app.shop.example/product/12.html";
        return channel;
    }

    /**
     * Three channels plus reportInfo; the panel lists a report entry after the channels, giving
     * four items. The reason types AD and INFRINGEMENT are matched by position to the reason texts
     * the gateway returns.
     */
    private static Api_SHARE_PageConfig pageConfig() {
        Api_SHARE_PageConfig config = new Api_SHARE_PageConfig();
        config.pageId = "product_detail";
        config.shareInfo = new Api_SHARE_ShareInfo();
        config.shareInfo.channelList = Arrays.asList(channel("WEIXIN", "微信好友"), channel("QQ", "QQ"), channel("WEIBO", "微博"));
        config.shareInfo.reportInfo = new Api_SHARE_ReportEntity();
        config.shareInfo.reportInfo.entityType = "POST";
        config.shareInfo.reportInfo.entityId = 77;
        config.shareInfo.reportInfo.reportReasonType = Arrays.asList("AD", "INFRINGEMENT");
        return config;
    }

    /** The share page as ShareHelper opens it through its route. */
    private ShareActivity openSharePage() {
        // showShare only records a started intent on the host; the page itself is built from that
        // intent.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareHelper.showShare(host, pageConfig(), callback);
        Intent next = shadowOf(host).getNextStartedActivity();
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // Idling lets the panel fragment be added before items looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static RecyclerView items(AppCompatActivity activity) {
        // The list lives either in share_fragment or, when the report launcher opens it alone, in
        // share_report_fragment; both hold rv_share_items.
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("share_fragment");
        if (panel == null) {
            panel = activity.getSupportFragmentManager().findFragmentByTag("share_report_fragment");
        }
        RecyclerView rv = panel.requireView().findViewById(R.id.rv_share_items);
        rv.measure(0, 0);
        // Laying out creates the children, and 1080x1920 fits every item, so a child index equals
        // its adapter position.
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Collects the text of the given view id from each laid-out child, in on-screen order.
     */
    private static List<String> texts(RecyclerView rv, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void sharePageShowsTheChannelsAndWechatWithoutItsAppSaysSo() {
        ShareActivity page = openSharePage();
        RecyclerView rv = items(page);
        // The fourth item is the report entry that follows the three configured channels.
        assertEquals(Arrays.asList("微信好友", "QQ", "微博", "举报"), texts(rv, R.id.tv_item_share_title));

        // No WeChat package is installed, so the first channel shows a toast and the callback sees
        // start then fail, with no dismiss.
        rv.getChildAt(0).performClick();

        assertEquals("您还未安装微信", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(Arrays.asList("start", "fail"), events);
    }

    @Test
    public void qqGetsThePageWhenItsAppIsThereAndThePanelCloses() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        Application app = RuntimeEnvironment.getApplication();
        // With the QQ package installed, the share intent is addressed to that package.
        shadowOf(app.getPackageManager()).installPackage(qq);
        ShareActivity page = openSharePage();

        items(page).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("QQ", sent.getStringExtra("title"));
        assertEquals("https://h5app.shop.example/product/12.html", sent.getStringExtra("targetUrl"));
        // A successful share reports success then dismiss, and the panel finishes itself.
        assertEquals(Arrays.asList("start", "success", "dismiss"), events);
        assertTrue(page.isFinishing());
    }

    @Test
    public void weiboGetsThePageTitleAndLink() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        ShareActivity page = openSharePage();

        items(page).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        // The Weibo text is the channel title, a space, and the link.
        assertEquals("微博 https://h5app.shop.example/product/12.html", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Arrays.asList("start", "success", "dismiss"), events);
    }

    @Test
    public void aPickedReportReasonGoesOutWithItsType() throws Exception {
        // Two reasons come back; by position the second maps to INFRINGEMENT in reportReasonType.
        gateway.answer("socialReport.getReportReasons", "{\"value\":[\"广告\",\"侵权\"]}");
        gateway.answer("socialReport.commitReport", "{\"value\":true}");
        signIn(9, "tk9");
        ShareActivity page = openSharePage();
        // Child 3 is the report entry; tapping it swaps the list to the reasons, so items(page) is
        // fetched again after waiting for a count of 2.
        items(page).getChildAt(3).performClick();
        Waiting.until(() -> items(page).getAdapter().getItemCount() == 2);
        RecyclerView rv = items(page);
        assertEquals(Arrays.asList("广告", "侵权"), texts(rv, R.id.tv_share_report));
        // The last row keeps its view_share_report invisible.
        assertEquals(View.INVISIBLE, rv.getChildAt(1).findViewById(R.id.view_share_report).getVisibility());

        // Clicking the reason text commits the report with that reason's type and the entity id 77
        // from reportInfo.
        rv.getChildAt(1).findViewById(R.id.tv_share_report).performClick();
        Waiting.until(() -> !calls("socialReport.commitReport").isEmpty());

        assertEquals("POST", calls("socialReport.getReportReasons").get(0).params.get("entityType"));
        String report = calls("socialReport.commitReport").get(0).params.get("report");
        assertTrue(report, report.contains("\"reportReasonType\":\"INFRINGEMENT\"") && report.contains("\"entityId\":77"));
        assertEquals("已收到您的举报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReportPanelWithNoReasonsSaysSoAndSendsNothing() throws Exception {
        gateway.answer("socialReport.getReportReasons", "{\"value\":[]}");
        // The bridged launcher takes an entity type and id string instead of a page config, and
        // attaches ReportFragment directly to the host.
        ShareDialogLauncher launcher = BridgeHelper.getService(ShareDialogLauncher.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        launcher.showShare(host, "POST", "77");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("share_report_fragment") instanceof ReportFragment);
        Waiting.until(() -> "暂无举报原因".equals(ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));

        // With an empty reason list, the list never receives an adapter and no report is
        // committed.
        assertNull(items(host).getAdapter());
        assertTrue(calls("socialReport.commitReport").isEmpty());
    }

    /**
     * Launches the share-code page through ShareHelper and builds it from the recorded intent;
     * setup runs its checks, so a page without a link is already finishing when it is returned.
     */
    private ShareCodeActivity openShareCode(String json) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareHelper.showShareCode(host, json, callback, true);
        return Robolectric.buildActivity(ShareCodeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shareCodeDrawsThePosterAndAfterAMissingAppSavesItThenCloses() {
        ShareCodeActivity page = openShareCode("{\"title\":\"春日画展\",\"linkUrl\":\"https://h5app.shop.example/s/A1\"}");
        ImageView poster = page.findViewById(R.id.iv_share_code_image);
        BitmapDrawable drawn = (BitmapDrawable) poster.getDrawable();
        // The asserted poster height is the sum 480 + 96, that is 576 pixels.
        assertEquals(480 + 96, drawn.getBitmap().getHeight());

        RecyclerView rv = page.findViewById(R.id.rv_share_code_channel);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 400);
        // Five entries, with the save-image entry last at index 4.
        assertEquals(Arrays.asList("微信好友", "朋友圈", "QQ", "微博", "保存图片"), texts(rv, R.id.tv_item_share_title));
        rv.getChildAt(0).performClick();
        assertEquals("您还未安装微信", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // After the missing-app toast, the save entry writes one non-empty file to the app's
        // external Pictures directory and then finishes the page.
        rv.getChildAt(4).performClick();

        assertEquals("海报已保存到相册", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        File[] saved = page.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareCodeWithoutALinkSaysInfoIsMissing() {
        // Without linkUrl the page shows a toast and finishes during setup.
        ShareCodeActivity page = openShareCode("{\"title\":\"春日画展\"}");
        assertEquals("缺少分享信息", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLauncherOpensTheShareCodePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The launcher, given a JSON string, a null callback and false, starts ShareCodeActivity
        // through an intent; it attaches no share_code_fragment to the host, and the page stays
        // open.
        BridgeHelper.getService(ShareDialogLauncher.class).showShareWithOption(host, "{\"linkUrl\":\"https://h5app.shop.example/s/A1\"}", null, false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareCodeActivity.class.getName(), next.getComponent().getClassName());
        ShareCodeActivity page = Robolectric.buildActivity(ShareCodeActivity.class, next).setup().get();
        assertNotNull(((ImageView) page.findViewById(R.id.iv_share_code_image)).getDrawable());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("share_code_fragment"));
        assertFalse(page.isFinishing());
    }
}
