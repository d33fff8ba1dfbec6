package com.dorsavex.lib.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.activity.UserProfileCouponActivity;
import com.dorsavex.lib.modules.mine.activity.UserProfileGenderActivity;
import com.milania.common.utils.UserProfileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The profile steps: gender and birthday, the coupon they earn.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends FromProgramStart {

    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void genderAndBirthdayAreSavedAndTheEarnedCouponShows() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("user.updateUserProfileWithUserInfo",
                "{\"isSaveSucess\":true,\"getCouponSuccess\":true,\"couponPicUrl\":\"https://img.example/c.png\"}");
        UserProfileGenderActivity page = Robolectric.buildActivity(UserProfileGenderActivity.class).setup().get();
        TextView next = page.findViewById(R.id.ytv_next);
        assertFalse(next.isEnabled());

        page.findViewById(R.id.yiv_male).performClick();
        assertTrue(next.isEnabled());
        ((DatePicker) page.findViewById(R.id.item_select_birthday)).updateDate(1990, 4, 6);
        next.performClick();
        Intent[] opened = new Intent[1];
        runUntil(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals("MALE", calls("user.updateUserProfileWithUserInfo").get(0).params.get("gender"));
        long birthday = new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-06").getTime();
        assertEquals(String.valueOf(birthday), calls("user.updateUserProfileWithUserInfo").get(0).params.get("birthday"));
        assertEquals("MALE", UserProfileHelper.getHistoryGender());
        assertEquals(UserProfileCouponActivity.class.getName(), opened[0].getComponent().getClassName());
        UserProfileCouponActivity coupon = Robolectric.buildActivity(UserProfileCouponActivity.class, opened[0]).setup().get();
        assertEquals("https://img.example/c.png", coupon.imageUrl);
    }

    @Test
    public void tappingTheChosenGenderAgainClearsItAndNothingIsSent() throws Exception {
        UserProfileGenderActivity page = Robolectric.buildActivity(UserProfileGenderActivity.class).setup().get();
        page.findViewById(R.id.yiv_female).performClick();
        page.findViewById(R.id.yiv_female).performClick();

        page.findViewById(R.id.ytv_next).performClick();
        runUntil(() -> false);

        assertFalse(page.findViewById(R.id.ytv_next).isEnabled());
        assertTrue(calls("user.updateUserProfileWithUserInfo").isEmpty());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
