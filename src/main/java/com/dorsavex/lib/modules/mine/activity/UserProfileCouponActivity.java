/*
 * Shows a coupon image and, when the user taps the image or presses back, leaves for the page
 * recorded in UserProfileHelper. If no page is recorded, it goes to the H5 index page instead, and
 * the helper is reset afterwards. The image and its ratio are set only when imageUrl is non-blank.
 */
package com.dorsavex.lib.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.UserProfileHelper;
import com.milania.common.widgets.ScaleImageView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

public class UserProfileCouponActivity extends BaseActivity {

    private ScaleImageView imageView;

    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile_coupon);
        imageView = (ScaleImageView) findViewById(R.id.siv_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateAfterCoupon();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if(!StringUtils.isBlank(imageUrl)) {
            // width / height ratio of the coupon image
            imageView.setUrlAndRatio(imageUrl, 1.1372881f);
            Glide.with(this).load(imageUrl).placeholder(R.drawable.ic_userprofile_success_holder).into(imageView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the image's click listener, so it navigates onward and resets the
        // helper instead of just closing this screen.
        imageView.performClick();
    }

    private void navigateAfterCoupon() {
        if (!StringUtils.isBlank(UserProfileHelper.getFromPage())) {
            Postcard postcard = Navigator.newRequest(UserProfileHelper.getFromPage());
            // With CLEAR_TOP, if the recorded page is already in the task, the activities above it
            // are closed and it comes back to the top.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            postcard.navigate(this);
        } else {
            String indexPageUrl = EnvConfig.h5Host + "/index.html";
            Postcard postcard = Navigator.newRequest(indexPageUrl);
            postcard.withAnim(com.milania.common.R.anim.common_fade_in, com.milania.common.R.anim.common_fade_out);
            postcard.navigate(mActivity, true);
        }
        // The reset runs after either branch, so a recorded page is used only once.
        UserProfileHelper.reset();
    }
}
