/*
 * First step of a profile flow: the user picks a gender and a birthday, and Next submits both
 * through UserApi.updateUserProfile. A successful response with getCouponSuccess set opens the
 * coupon page with its image URL. A failed request, a response without that flag, or a slide to
 * the next page opens the interest page. selectedGender holds the choice, and refreshGenderViews
 * repaints the icons, the text colors and the Next button from it. onResume restores the choice
 * from the gender UserProfileHelper has stored.
 */
package com.dorsavex.lib.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.widget.ItemUserProfileTitleView;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserProfileWithUserInfoResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.login.UserApi;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.UserProfileHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserProfileGenderActivity extends SlideBaseActivity implements View.OnClickListener {

    ItemUserProfileTitleView titleView;
    ImageView maleIcon;
    ImageView femaleIcon;
    TextView maleText;
    TextView femaleText;
    RelativeLayout genderLayout;
    TextView nextButton;
    DatePicker birthdayPicker;
    /**
     * -1 means no gender, 0 male and 1 female; only these three values are assigned, and both
     * refreshGenderViews and submitProfile switch on them.
     */
    private int selectedGender = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_gender);
        titleView = (ItemUserProfileTitleView) findViewById(R.id.item_title);
        maleIcon = (ImageView) findViewById(R.id.yiv_male);
        femaleIcon = (ImageView) findViewById(R.id.yiv_female);
        maleText = (TextView) findViewById(R.id.tv_male);
        femaleText = (TextView) findViewById(R.id.tv_female);
        genderLayout = (RelativeLayout) findViewById(R.id.yrl_select_gender);
        nextButton = (TextView) findViewById(R.id.ytv_next);
        birthdayPicker = (DatePicker) findViewById(R.id.item_select_birthday);

        initTitle();
        bindClicks();
    }

    private void bindClicks() {
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Sliding forward skips submission and goes straight to the interest page; sliding back
        // does nothing.
        setListener(new SlideListener() {
            @Override
            public void onSlidePrevious() {

            }
            @Override
            public void onSlideNext() {
                gotoInterestPage();
            }
        });
    }

    private Date getBirthday() {
        int year = birthdayPicker.getYear();
        // DatePicker months are zero-based, so one is added. Month and day are zero-padded to fit
        // yyyy-MM-dd: year 2000, month index 2 and day 5 give "2000-03-05".
        int monthOfYear = birthdayPicker.getMonth() + 1;
        int dayOfMonth = birthdayPicker.getDayOfMonth();

        StringBuilder date = new StringBuilder(year + "-");

        if (monthOfYear < 10) {
            date.append("0");
        }

        date.append(monthOfYear + "-");

        if (dayOfMonth < 10) {
            date.append("0");
        }

        date.append(dayOfMonth + "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On a parse failure the stack trace is printed and null is returned, and
            // submitProfile passes that null on as the birthday.
            return format.parse(date.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored gender is written by submitProfile. The views repaint only when a gender is
        // stored, and an unrecognized value leaves selectedGender as it was but still triggers a
        // repaint.
        if(!StringUtils.isBlank(UserProfileHelper.getHistoryGender())) {
            if("MALE".equals(UserProfileHelper.getHistoryGender())) {
                selectedGender = 0;
            } else if("FEMALE".equals(UserProfileHelper.getHistoryGender())) {
                selectedGender = 1;
            }
            refreshGenderViews();
        }

    }



    private void initTitle() {
        titleView.setOriginPagePath("https://h5app.dorsavex.com/apponly_user_profile_interest.html?is_from_gender_activity=true");
        titleView.setStep(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tapping the selected icon again clears the choice; tapping the other icon switches to
        // it.
        if (v == maleIcon) {
            if(selectedGender == 0) {
                selectedGender = -1;
            } else {
                selectedGender = 0;
            }
            refreshGenderViews();
        } else if(v == femaleIcon) {
            if(selectedGender == 1) {
                selectedGender = -1;
            } else {
                selectedGender = 1;
            }
            refreshGenderViews();
        } else if(v == nextButton) {
            submitProfile();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitProfile() {
        String gender;
        // With no gender chosen, submission returns at once, with no request and no navigation.
        switch (selectedGender) {
            case 0:
                gender = "MALE";
                break;
            case 1:
                gender = "FEMALE";
                break;
            default:
                return;
        }
        Date birthday = getBirthday();
        if (!StringUtils.isBlank(gender)){
            // The choice is stored before the request, so onResume restores it even if the update
            // fails.
            UserProfileHelper.setHistoryGender(gender);
            UserApi.updateUserProfile(new EmptyCallback<Api_USER_UpdateUserProfileWithUserInfoResp>() {
                @Override
                public void onSuccess(Api_USER_UpdateUserProfileWithUserInfoResp o) {
                    // When the flag is set, the coupon page receives couponPicUrl as its image_url
                    // extra and the interest page is not opened from here.
                    if (o.getCouponSuccess){
                        Postcard postcard = Navigator.newRequest("https://h5app.dorsavex.com/apponly_user_profile_coupon.html");
                        postcard.withString("image_url", o.couponPicUrl);
                        postcard.navigate(mActivity);
                    }else {
                        gotoInterestPage();
                    }

                }

                @Override
                public void onFailed(SimpleMsg simpleMsg) {
                    // On failure the message is toasted and the flow still moves on to the
                    // interest page.
                    ToastUtils.showToastMsg(mActivity, simpleMsg);
                    gotoInterestPage();
                }
            },gender,null,birthday);
        } else {
            gotoInterestPage();
        }
    }

    private void gotoInterestPage() {
        Postcard postcard = Navigator
                .newRequest("https://h5app.dorsavex.com/apponly_user_profile_interest.html");
        // The flag goes as a boolean extra; initTitle's origin path carries the same flag as a
        // query string.
        postcard.withBoolean("is_from_gender_activity", true);
        postcard.navigate(this);
    }

    private void refreshGenderViews() {
        // Each case sets both icons, both text colors and the Next button, so no highlight is left
        // over from an earlier choice; only the -1 case disables Next.
        switch (selectedGender) {
            case 0:
                maleIcon.setImageResource(R.drawable.ic_male_check);
                femaleIcon.setImageResource(R.drawable.ic_female_uncheck);
                maleText.setTextColor(getResources().getColor(R.color.color_C13B38));
                femaleText.setTextColor(getResources().getColor(R.color.color_333333));
                nextButton.setEnabled(true);
                break;
            case 1:
                maleIcon.setImageResource(R.drawable.ic_male_uncheck);
                femaleIcon.setImageResource(R.drawable.ic_female_check);
                maleText.setTextColor(getResources().getColor(R.color.color_333333));
                femaleText.setTextColor(getResources().getColor(R.color.color_C13B38));
                nextButton.setEnabled(true);
                break;
            case -1:
                maleIcon.setImageResource(R.drawable.ic_male_uncheck);
                femaleIcon.setImageResource(R.drawable.ic_female_uncheck);
                maleText.setTextColor(getResources().getColor(R.color.color_333333));
                femaleText.setTextColor(getResources().getColor(R.color.color_333333));
                nextButton.setEnabled(false);
                break;
        }
    }
   
}
