/*
 * Lays out a title bar inflated from item_user_profile_title with a back button and a pass button,
 * and XML attributes can set their initial state. A back click runs the optional listener from
 * setBackOnClickListener, reporting any exception it throws, and then finishes the host Activity
 * when the view's context is one. A pass click calls openOriginPage. That method opens
 * originPagePath with FLAG_ACTIVITY_CLEAR_TOP or, when no path was set, opens the index.html page
 * under EnvConfig.h5Host through navigateWithFinish with fade animations. When step is 1 it then
 * calls UserProfileHelper.reset in either branch.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.utils.UserProfileHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

public class ItemUserProfileTitleView extends RelativeLayout {
    /**
     * Stays null until setOriginPagePath receives a non-blank value; while it is null,
     * openOriginPage takes the H5 index fallback.
     */
    private String originPagePath;
    private TextView passButton;
    private TextView backButton;
    /**
     * Only the value 1 changes behaviour: openOriginPage then resets UserProfileHelper after
     * navigating.
     */
    private int step = 0;

    private OnClickListener backClickListener;

    public ItemUserProfileTitleView(Context context) {
        this(context, null);
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public String getOriginPagePath() {
        return originPagePath;
    }

    public void setBackOnClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Null or blank input is ignored and the earlier path is kept, so once set the path cannot be
     * cleared through this method.
     */
    public void setOriginPagePath(String originPagePath) {
        if (!StringUtils.isBlank(originPagePath)) {
            this.originPagePath = originPagePath;
        }
    }

    /**
     * finish is only called when getContext() is an Activity instance; any other Context leaves
     * the screen open.
     */
    private void finishHostActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void setStep(int step) {
        this.step = step;
    }

    public ItemUserProfileTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemUserProfileTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children here, which the
        // findViewById calls below depend on.
        inflate(context, R.layout.item_user_profile_title, this);

        backButton = findViewById(R.id.yiv_back);
        passButton = findViewById(R.id.ytv_pass);

        if (attrs != null) {
            // Attributes are read only when the view comes with an AttributeSet, and the
            // TypedArray is recycled once both values are read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemUserProfileTitleView);
            boolean hideBack = typedArray.getBoolean(R.styleable.ItemUserProfileTitleView_hide_back, false);
            if (hideBack) {
                hideBackButton();
            }

            String passTip = typedArray.getString(R.styleable.ItemUserProfileTitleView_pass_tip);
            if (!StringUtils.isBlank(passTip)) {
                passButton.setText(passTip);
            }

            typedArray.recycle();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleBackClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openOriginPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Catching an Exception from the callback lets finishHostActivity still run, so the back
     * button closes the screen even when the listener fails.
     */
    private void handleBackClick(View view) {
        if (backClickListener != null) {
            try {
                backClickListener.onClick(view);
            } catch (Exception e) {
                Logger.reportException("ItemUserProfileTitleView.onClick", e);
            }
        }
        finishHostActivity();
    }

    public void openOriginPage() {
        if (!StringUtils.isBlank(originPagePath)) {
            Postcard request = Navigator.newRequest(originPagePath, new String[0]);
            request.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            request.navigate(getContext());
        }else {
            Postcard request = Navigator.newRequest(EnvConfig.h5Host + "/index.html", new String[0]);
            request.withAnim(com.milania.common.R.anim.common_fade_in, com.milania.common.R.anim.common_fade_out);
            request.navigateWithFinish(getContext(), true);
        }

        if (step == 1) {
            UserProfileHelper.reset();
        }
    }
}
