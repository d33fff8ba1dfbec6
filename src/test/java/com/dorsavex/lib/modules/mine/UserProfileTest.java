/*
 * Robolectric tests for the profile steps: the gender and birthday page, the interest page reached
 * by its route, and the coupon page. They check what each step sends to the scripted gateway, what
 * it stores locally, and which activity it starts next. Each page is built from the intent that
 * the previous step or route produced, and the tests wait on the clock for results that depend on
 * the network.
 */
package com.dorsavex.lib.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.mine.activity.UserProfileCouponActivity;
import com.dorsavex.lib.modules.mine.activity.UserProfileGenderActivity;
import com.dorsavex.lib.modules.mine.activity.UserProfileInterestActivity;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;
import androidx.appcompat.widget.SwitchCompat;
import org.robolectric.shadows.ShadowToast;
import com.milania.common.utils.UserProfileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/**
 * The profile steps: gender and birthday, the coupon they earn.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends FromProgramStart {

    @Test
    public void genderAndBirthdayAreSavedAndTheEarnedCouponShows() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("user.updateUserProfileWithUserInfo",
                "{\"isSaveSucess\":true,\"getCouponSuccess\":true,\"couponPicUrl\":\"https://img.example/c.png\"}");
        UserProfileGenderActivity page = Robolectric.buildActivity(UserProfileGenderActivity.class).setup().get();
        TextView next = page.findViewById(R.id.ytv_next);
        // Next stays disabled until a gender is picked.
        assertFalse(next.isEnabled());

        page.findViewById(R.id.yiv_male).performClick();
        assertTrue(next.isEnabled());
        ((DatePicker) page.findViewById(R.id.item_select_birthday)).updateDate(1990, 4, 6);
        next.performClick();
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the started intent once the wait succeeds.
        Waiting.untilWithClock(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals("MALE", calls("user.updateUserProfileWithUserInfo").get(0).params.get("gender"));
        // The birthday goes out as the epoch milliseconds of local midnight. The expected value is
        // therefore parsed in the same default time zone rather than written as a constant.
        long birthday = new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-06").getTime();
        assertEquals(String.valueOf(birthday), calls("user.updateUserProfileWithUserInfo").get(0).params.get("birthday"));
        // A successful save also stores the chosen gender locally.
        assertEquals("MALE", UserProfileHelper.getHistoryGender());
        assertEquals(UserProfileCouponActivity.class.getName(), opened[0].getComponent().getClassName());
        // The coupon page is built from the started intent and is expected to carry the picture
        // URL from the save answer.
        UserProfileCouponActivity coupon = Robolectric.buildActivity(UserProfileCouponActivity.class, opened[0]).setup().get();
        assertEquals("https://img.example/c.png", coupon.imageUrl);
    }

    @Test
    public void tappingTheChosenGenderAgainClearsItAndNothingIsSent() throws Exception {
        UserProfileGenderActivity page = Robolectric.buildActivity(UserProfileGenderActivity.class).setup().get();
        page.findViewById(R.id.yiv_female).performClick();
        // A second tap on the selected gender clears the choice, so Next is disabled again and
        // clicking it does nothing.
        page.findViewById(R.id.yiv_female).performClick();

        page.findViewById(R.id.ytv_next).performClick();
        // settle gives any stray request time to appear before the test asserts that none was
        // made.
        Waiting.settle();

        assertFalse(page.findViewById(R.id.ytv_next).isEnabled());
        assertTrue(calls("user.updateUserProfileWithUserInfo").isEmpty());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private static final String INTEREST = "https://h5app.dorsavex.com/apponly_user_profile_interest.html";
    private static final String TAGS = "{\"value\":[{\"tagId\":5,\"tagName\":\"书画\"},{\"tagId\":7,\"tagName\":\"瓷器\"},{\"tagId\":8,\"tagName\":\"玉石\"}]}";

    /** Opens the interest step by its route, as the gender step does. */
    private static UserProfileInterestActivity openInterestStep() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Navigating from a host and taking its next started intent gives the interest page the
        // same extras that the route builds.
        Navigator.newRequest(INTEREST).withBoolean("is_from_gender_activity", true).navigate(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        UserProfileInterestActivity page = Robolectric.buildActivity(UserProfileInterestActivity.class, intent).setup().get();
        // The last of the three tags appearing shows that the tag list answer has been drawn.
        Waiting.untilWithClock(() -> findText(page.findViewById(R.id.llft_interest), "玉石") != null);
        return page;
    }

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void chosenInterestsAreSavedAfterTheGenderStep() throws Exception {
        signIn(42, "tk-7");
        // Sets the gender that the gender step would have saved.
        UserProfileHelper.setHistoryGender("MALE");
        gateway.answer("user.getUserProfileTagList", TAGS);
        gateway.answer("user.updateUserProfileWithUserInfo", "{\"isSaveSucess\":true,\"getCouponTicketDone\":true}");
        UserProfileInterestActivity page = openInterestStep();
        View table = page.findViewById(R.id.llft_interest);

        ((View) findText(table, "玉石").getParent()).performClick();
        ((View) findText(table, "书画").getParent()).performClick();
        page.findViewById(R.id.ytv_submit).performClick();
        Waiting.untilWithClock(() -> ShadowToast.getLatestToast() != null);

        assertEquals("[8,5]", calls("user.updateUserProfileWithUserInfo").get(0).params.get("tagList"));
        assertEquals("提交成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void turningRecommendationsOffStopsTheChoiceAndNothingIsSaved() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("user.getUserProfileTagList", TAGS);
        gateway.answer("userRec.updateUserRecommendSwitch", "{\"value\":true}");
        UserProfileInterestActivity page = openInterestStep();
        TextView submit = page.findViewById(R.id.ytv_submit);
        assertEquals("提交", submit.getText().toString());

        ((SwitchCompat) page.findViewById(R.id.swc_toggle_allow_recommend)).setChecked(false);
        Waiting.untilWithClock(() -> "已关闭个性化推荐".contentEquals(submit.getText()));
        ((View) findText(page.findViewById(R.id.llft_interest), "瓷器").getParent()).performClick();
        submit.performClick();
        Waiting.settle();

        // The switch value goes out as the string false.
        assertEquals("false", calls("userRec.updateUserRecommendSwitch").get(0).params.get("open"));
        assertEquals("已关闭个性化推荐", submit.getText().toString());
        assertTrue(calls("user.updateUserProfileWithUserInfo").isEmpty());
    }

    @Test
    public void withoutASourcePageTheCouponAndThePassEndTheFlowAtHome() throws Exception {
        // Resetting the helper clears any stored profile state, so both pages are expected to end
        // at the home screen.
        UserProfileHelper.reset();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Navigator.newRequest("https://h5app.dorsavex.com/apponly_user_profile_coupon.html").withString("image_url", "https://img.example/c.png").navigate(host);
        UserProfileCouponActivity coupon = Robolectric.buildActivity(UserProfileCouponActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Tapping the coupon image ends the flow by starting the home activity.
        coupon.findViewById(R.id.siv_image).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());

        gateway.answer("user.getUserProfileTagList", TAGS);
        UserProfileInterestActivity interest = openInterestStep();
        // The pass button skips choosing interests and also goes home.
        interest.findViewById(R.id.ytv_pass).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(interest).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Same exact-text depth-first search as in the other tests, with package visibility here.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
