/*
 * Inflates the guide item layout into itself and keeps its four child views. Each page is bound
 * either with texts, which show the title and description, or with a Lottie asset. Each bind
 * decides whether the experience button shows, from the page's role and the hide flag. The
 * button's click calls back into the hosting GuideActivity, so the view's Context must be that
 * activity. The play, cancel, progress and reset methods pass straight to the animation view, so a
 * pager can choose which page animates.
 */
package com.milania.module.shell.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.module.shell.R;

/**
 * One guide page: a Lottie animation with an optional title and description, and on the last page
 * an "experience now" button that leaves the guide. It must be created with a GuideActivity.
 */
public class GuideItemView extends FrameLayout {
    private final LottieAnimationView animationView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView experienceButton;

    /**
     * Sticky flag that both bind methods check, so a later bind cannot reveal the button once it
     * has been hidden.
     */
    private boolean hideExperienceNowBtn;

    public GuideItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.yit_shell_item_guide, this, true);
        animationView = findViewById(R.id.lottie_view);
        titleView = findViewById(R.id.tv_guide_title);
        descView = findViewById(R.id.tv_guide_desc);
        experienceButton = findViewById(R.id.tv_guide_experience);
        experienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((GuideActivity) getContext()).enterApp();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hiding wins over showing: once set, the button stays hidden on every page.
     */
    public void setHideExperienceNowBtn(boolean hide) {
        hideExperienceNowBtn = hide;
        if (hide) {
            // Passing false does not show the button again here; it only lets the next bind
            // decide.
            experienceButton.setVisibility(GONE);
        }
    }

    /**
     * Text page. The first page starts its animation at once, since no page change selects it.
     */
    public void bindTexts(String title, String desc, boolean isLast, boolean isFirst) {
        titleView.setText(title);
        descView.setText(desc);
        // Both texts are made visible on every text bind; bindAsset never changes their
        // visibility.
        titleView.setVisibility(VISIBLE);
        descView.setVisibility(VISIBLE);
        // Example: isLast true with the hide flag false shows the button; any other pair of values
        // hides it.
        experienceButton.setVisibility(isLast && !hideExperienceNowBtn ? VISIBLE : GONE);
        if (isFirst) {
            playAnimation();
        }
    }

    /**
     * Loads assetName from "lottie/new_guide" when animated, else from "lottie/old_guide". An
     * animated page plays as soon as it is bound; the others show their first frame.
     */
    public void bindAsset(String assetName, boolean showExperienceBtn, boolean animated) {
        // The asset path is the folder prefix plus assetName, so assetName must carry the file
        // name and extension, e.g. "page1.json" loads "lottie/new_guide/page1.json".
        animationView.setAnimation((animated ? "lottie/new_guide/" : "lottie/old_guide/") + assetName);
        experienceButton.setVisibility(showExperienceBtn && !hideExperienceNowBtn ? VISIBLE : GONE);
        if (animated) {
            playAnimation();
        }
    }

    /**
     * Moves the animation back to its first frame.
     */
    public void resetState() {
        animationView.setProgress(0);
    }

    public boolean isAnimating() {
        return animationView.isAnimating();
    }

    public void playAnimation() {
        animationView.playAnimation();
    }

    public void cancelAnimation() {
        animationView.cancelAnimation();
    }

    /**
     * Lottie progress is a fraction from 0 to 1, so 0.5 jumps to the middle frame.
     */
    public void setProgress(float progress) {
        animationView.setProgress(progress);
    }
}
