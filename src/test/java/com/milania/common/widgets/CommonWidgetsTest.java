/*
 * Robolectric tests that drive the shared widgets through their public callbacks and then read
 * back the views they produce. The refresh header changes its title text and arrow visibility as
 * RefreshState changes. The countdown fills its hour, minute and second fields as the main
 * looper's clock moves. The image-text like button sends a request through the gateway and updates
 * its count. The guide controller stacks its pages on the window's decor view. Each test gets a
 * fresh activity. The like test relies on signIn and gateway answers from the extended base class
 * being in place before the click.
 */
package com.milania.common.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.R;
import com.milania.common.guide.core.GuideController;
import com.milania.common.guide.listener.GuideControllerListener;
import com.milania.common.guide.model.GuideHorizontalImagePosition;
import com.milania.common.guide.model.GuideImageConfig;
import com.milania.common.guide.model.GuideImagePageData;
import com.milania.common.guide.model.GuidePageData;
import com.milania.common.guide.model.GuideVerticalImagePosition;
import com.milania.common.guide.view.GuideImageLayout;
import com.milania.common.guide.view.GuideLayout;
import com.milania.common.widgets.countdown.CountDownLayout;
import com.milania.common.widgets.smartrefresh.YitSpaceClassicsHeader;
import com.milania.common.widgets.social.ImageTextWidget;
import com.milania.utils.DateUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import gateway.GatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The refresh header, the countdown, the image-text widget and the guide overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest extends FromProgramStart {
    /**
     * Rebuilt before every test, so views never carry state from an earlier test.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the widgets inflate against a live themed
        // window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void refreshHeaderFollowsThePullAndShowsTheResult() {
        // An anonymous RefreshLayout with nothing overridden is passed to every callback; the
        // assertions only read the header's own views.
        RefreshLayout layout = new RefreshLayout() {
        };
        YitSpaceClassicsHeader header = new YitSpaceClassicsHeader(activity);
        TextView title = header.findViewById(R.id.srl_classics_title);
        View arrow = header.findViewById(R.id.srl_classics_arrow);
        // Before any state change, the title already shows the pull text.
        assertEquals("下拉可以刷新", title.getText().toString());

        // Stepping through PullDownToRefresh, ReleaseToRefresh and Refreshing follows one full
        // pull, and each step swaps the title.
        header.onStateChanged(layout, RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh);
        assertEquals("释放立即刷新", title.getText().toString());
        header.onStateChanged(layout, RefreshState.ReleaseToRefresh, RefreshState.Refreshing);
        assertEquals("正在刷新…", title.getText().toString());
        // The arrow stays hidden while refreshing and shows again once the state returns to None.
        assertEquals(View.GONE, arrow.getVisibility());

        // onFinish returns how long the result text stays, in milliseconds; with no duration
        // attribute it is 500, and false selects the failure text.
        assertEquals(500, header.onFinish(layout, false));
        assertEquals("刷新失败", title.getText().toString());
        header.onStateChanged(layout, RefreshState.Refreshing, RefreshState.None);
        assertEquals(View.VISIBLE, arrow.getVisibility());
    }

    @Test
    public void refreshHeaderTextComesFromTheAttributeBeforeTheDefault() {
        // These static defaults are shared by every header, so the finally block sets them back to
        // null; otherwise they would leak into later tests.
        YitSpaceClassicsHeader.defaultPullingText = "下拉看看";
        YitSpaceClassicsHeader.defaultReleaseText = "松开看看";
        try {
            // The attribute set supplies a pulling text and a duration but no release text, so one
            // header shows both sources: the attribute wins where it is given, and the static
            // default fills the gap.
            YitSpaceClassicsHeader header = new YitSpaceClassicsHeader(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.srlTextPulling, "拉一下").addAttribute(R.attr.srlFinishDuration, "300").build());
            TextView title = header.findViewById(R.id.srl_classics_title);
            assertEquals("拉一下", title.getText().toString());
            header.onStateChanged(new RefreshLayout() {
            }, RefreshState.None, RefreshState.ReleaseToRefresh);
            // No release attribute was set, so the static default answers.
            assertEquals("松开看看", title.getText().toString());
            // The srlFinishDuration attribute replaces the 500 default with 300.
            assertEquals(300, header.onFinish(new RefreshLayout() {
            }, true));
        } finally {
            YitSpaceClassicsHeader.defaultPullingText = null;
            YitSpaceClassicsHeader.defaultReleaseText = null;
        }
    }

    /**
     * Casts the found view to TextView, so the id must name a text view inside the parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownRunsToTheStartThenToTheEnd() {
        CountDownLayout countdown = new CountDownLayout(activity);
        // Attached to the window before a range is set; the later visibility test never attaches
        // and only checks getVisibility.
        activity.setContentView(countdown);
        List<String> finished = new ArrayList<>();
        countdown.setCountDownListener(new CountDownLayout.CountDownListener() {
            @Override
            public void onTick(long remainingTimeMillis) {
            }

            @Override
            public void onFinish() {
                finished.add("finish");
            }
        });
        long now = DateUtil.getCurrentTime();
        // (49·60+1)·60+2 = 176,462 s, so the start lies 49 h 1 min 2.5 s ahead; the extra 500 ms
        // keeps the seconds field at 02 when a few milliseconds pass before it renders.
        long toStart = ((49 * 60 + 1) * 60 + 2) * 1000L + 500;

        // Because the start is still ahead, the layout counts down to the start and not to the
        // end, which comes 90 s later.
        countdown.updateRange(now + toStart, now + toStart + 90_000);
        shadowOf(Looper.getMainLooper()).idle();
        // The day field is hidden while the hour field reads 49, so hours carry the whole total
        // instead of wrapping at 24.
        assertEquals(View.GONE, countdown.findViewById(R.id.tv_countdown_day).getVisibility());
        assertEquals("49", text(countdown, R.id.tv_countdown_hour));
        assertEquals("01", text(countdown, R.id.tv_countdown_minute));
        assertEquals("02", text(countdown, R.id.tv_countdown_second));

        now = DateUtil.getCurrentTime();
        // The start is already past, so the countdown now targets the end, 3.5 s away, and the
        // seconds field shows 03.
        countdown.updateRange(now - 60_000, now + 3_500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00", text(countdown, R.id.tv_countdown_hour));
        assertEquals("03", text(countdown, R.id.tv_countdown_second));
        // idle() runs only tasks that are already due, so nothing has finished yet.
        assertEquals(List.of(), finished);

        // Moving the looper clock 4 s passes the 3.5 s end, which fires the pending ticks and
        // exactly one onFinish; the seconds field stops at 00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("finish"), finished);
        assertEquals("00", text(countdown, R.id.tv_countdown_second));
    }

    @Test
    public void endedCountdownHidesUnlessAskedToStay() {
        CountDownLayout countdown = new CountDownLayout(activity);
        long now = DateUtil.getCurrentTime();

        // When both ends of the range are in the past, the layout hides itself by default.
        countdown.updateRange(now - 2000, now - 1000);
        assertEquals(View.GONE, countdown.getVisibility());
        // The flag is read during updateRange, so the same range is applied again after setting
        // it.
        countdown.showWhenEnded = true;
        countdown.updateRange(now - 2000, now - 1000);
        assertEquals(View.VISIBLE, countdown.getVisibility());
    }

    @Test
    public void likeOnImageTextIsSentAndCounted() throws Exception {
        // Signs in through the base class and queues a true answer for the like call before the
        // widget exists.
        signIn(8, "user-token");
        gateway.answer("socialLike.userLike", "{\"value\":true}");

        ImageTextWidget widget = new ImageTextWidget(activity);
        ImageTextWidget.ImageTextData data = new ImageTextWidget.ImageTextData();
        // targetId and ownerId go out as the entityId and ownerId parameters checked at the end of
        // the test.
        data.targetId = 77;
        data.ownerId = 9;
        data.title = "春日静物";
        data.likeCount = 5;
        List<String> changes = new ArrayList<>();
        // The listener receives the liked state and the new count only after the server answers.
        widget.setData(data, (liked, count) -> changes.add(liked + " " + count));
        TextView likeCount = widget.findViewById(R.id.tv_social_image_text_like_count);
        assertEquals("5", likeCount.getText().toString());
        // The data has no product, so the product row stays hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.ll_social_image_text_product).getVisibility());

        // The request finishes off the main thread, so the loop alternates draining the main
        // looper with 10 ms sleeps, for at most 1500 rounds (about 15 s), and stops once the
        // listener fires.
        widget.findViewById(R.id.iv_social_image_text_like).performClick();
        for (int i = 0; i < 1500 && changes.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // A true answer raises the count from 5 to 6 in both the listener and the view.
        assertEquals(List.of("true 6"), changes);
        assertEquals("6", likeCount.getText().toString());
        // Parameters are recorded as strings, so numbers and booleans are compared in their text
        // form.
        GatewayStandIn.Call call = calls("socialLike.userLike").get(0);
        assertEquals("77", call.params.get("entityId"));
        assertEquals("true", call.params.get("like"));
        assertEquals("9", call.params.get("ownerId"));
    }

    @Test
    public void guidePagesShowInTurnAndOnlyOncePerLabel() {
        // The image is anchored to the bottom and end with margins of 30 and 20; the remaining
        // values are passed through unchanged.
        GuideImageConfig config = new GuideImageConfig(GuideVerticalImagePosition.BOTTOM, 30,
                GuideHorizontalImagePosition.END, 20, 0x80000000, 0, 0);
        // Page 0 is a plain layout and page 1 an image page; only the image page becomes a
        // GuideImageLayout.
        List<GuidePageData> pages = List.of(new GuidePageData(R.layout.vary_empty),
                new GuideImagePageData(R.drawable.ic_indicator_image_normal, R.layout.vary_empty, config));
        List<String> events = new ArrayList<>();
        // "guide_home" is the label under which the guide is recorded as shown; a second
        // controller with the same label refuses at the end of the test.
        GuideController controller = new GuideController(activity, "guide_home", pages);
        controller.setControllerListener(new GuideControllerListener() {
            @Override
            public void onShow(GuideController controller) {
                events.add("show");
            }

            @Override
            public void onDismiss(GuideController controller) {
                events.add("dismiss");
            }
        });
        // The page listener reports only moves, so the first page shown by show() does not produce
        // a "page 0" event.
        controller.setPageChangeListener(position -> events.add("page " + position));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        // show() returns true and adds the first page as the top child of the decor view.
        assertTrue(controller.show());
        View first = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(first instanceof GuideLayout && !(first instanceof GuideImageLayout));
        // Clicking a page removes it and puts the next page on top.
        first.performClick();
        View second = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(second instanceof GuideImageLayout);
        assertNull(first.getParent());
        FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) second.findViewById(R.id.iv_guide_image).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.END, image.gravity);
        assertEquals(30, image.bottomMargin);
        assertEquals(20, image.getMarginEnd());
        // Clicking the last page removes it and calls onDismiss.
        second.performClick();

        assertNull(second.getParent());
        assertEquals(List.of("show", "page 1", "dismiss"), events);
        // A new controller with the same label and pages returns false, so the shown state
        // outlives the controller instance.
        assertFalse(new GuideController(activity, "guide_home", pages).show());
    }
}
