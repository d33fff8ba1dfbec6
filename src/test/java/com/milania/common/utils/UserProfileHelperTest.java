/*
 * Tests UserProfileHelper.checkProfilePopup on a page of the app. setUp saves a registered device,
 * builds HostActivity at PATH, and reports it as the top of the only running task. It also signs
 * in and sets the gateway's answers: a status saying the popup is due with an image, and the
 * earlier gender and tags. The tests drive the main looper with runUntil and read the started
 * intents and the helper's static state. They check that a due popup opens the gender step, that a
 * coupon on screen delays it, and that a signed-out user causes no request.
 */
package com.milania.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.mine.activity.UserProfileGenderActivity;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.utils.app.DeviceIdentity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UserProfileHelperTest extends FromProgramStart {
    /**
     * An empty subclass gives a component that the task list below can name as the top activity.
     */
    public static class HostActivity extends BaseActivity {
    }

    private static final String PATH = "https://h5app.shop.example/home.html";

    private HostActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device was registered in an earlier run.
        DeviceIdentity.saveDevice("dev-1", "device-tk", "device-secret");

        activity = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("navigatorPath", PATH)).setup().get();
        // The running-task list holds one task whose top activity is the host page.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HostActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        signIn(42, "tk-7");
        gateway.answer("user.getUserProfileStatus", "{\"popUserProfileWindow\":true,\"timeSecs\":3,\"pop_pic_url\":\"https://img.example/p.png\"}");
        gateway.answer("user.getUserProfileInfo", "{\"gender\":\"FEMALE\",\"userProfileTags\":[{\"tagId\":5},{\"tagId\":8}]}");
    }

    /**
     * Lets the gateway answer and the main loop's clock run on, a fifth of a second at a time,
     * until done. The start's first requests hold the worker threads for up to three seconds
     * while they wait for the consent.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper 200 ms and sleeps 10 ms real, so 1500 rounds allow up to
        // 300 s of looper time and about 15 s real.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    private static int statusCalls() {
        return calls("user.getUserProfileStatus").size();
    }

    @Test
    public void dueProfilePopupOpensTheGenderStepAndLoadsTheEarlierAnswers() throws Exception {
        UserProfileHelper.checkProfilePopup(activity, PATH, true);
        Intent[] opened = new Intent[1];
        runUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(UserProfileGenderActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("https://img.example/p.png", opened[0].getStringExtra("image_url"));
        // The helper records the page that asked, PATH, as where the popup came from.
        assertEquals(PATH, UserProfileHelper.getFromPage());
        // The earlier answers come from a separate request that may finish after the start, so the
        // test waits again for them.
        runUntil(() -> "FEMALE".equals(UserProfileHelper.getHistoryGender()));
        assertEquals("FEMALE", UserProfileHelper.getHistoryGender());
        // Tags 5 and 8 are taken in order from the userProfileTags list of the info answer.
        assertArrayEquals(new int[] {5, 8}, UserProfileHelper.getHistoryTags());
    }

    @Test
    public void aCouponOnScreenShowsFirstAndTheProfilePageFollowsIt() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Puts a coupon view into the page's content and shows a backend coupon message, so a
        // coupon is on screen when the check runs.
        activity.getCouponUtils().showCoupon(content, Collections.emptyList());
        activity.getCouponUtils().showMessage("_BACKENDMSG_COUPON", null, "{}");

        UserProfileHelper.checkProfilePopup(activity, PATH, false);
        // While the coupon shows, the status is requested twice and nothing starts yet.
        runUntil(() -> statusCalls() == 2);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent[] opened = new Intent[1];
        // The gender step opens afterwards without a third status request, as the check after it
        // confirms.
        runUntil(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(UserProfileGenderActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(2, statusCalls());
    }

    @Test
    public void signedOutUsersAreNotAsked() throws Exception {
        // A null user with an empty token leaves the session signed out.
        AppSession.getInstance().saveLoginInfo(null, "");

        UserProfileHelper.checkProfilePopup(activity, PATH, false);
        Waiting.settle();

        // A signed-out user is never asked for the status, and no page starts.
        assertEquals(0, statusCalls());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
