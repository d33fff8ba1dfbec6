/*
 * Shows the first-run guide: a ViewPager of GuideItemView pages built from the asset files found
 * under a lottie guide folder, with a row of dot indicators and an auto-advance timer. onCreate
 * looks up the views, installs the listeners and then builds the pages, in that order, since
 * setupPages needs the pager, dot row and skip view already found. cycleLogic steps one page at a
 * time using per-page durations, and page changes repaint the dots. Leaving the guide goes through
 * enterApp, reached from the skip button, back, a left fling on the last page or the timer running
 * past the last page.
 */
package com.milania.module.shell.guide;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.common.base.BaseActivity;
import com.milania.common.widgets.YitIconTextView;
import com.milania.module.shell.R;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnTouchListener {
    protected LinearLayout dotLayout;

    boolean guideAnimated = false;

    public boolean useNewGuide;

    public boolean hideSkipButton;
    public boolean hideExperienceButton;

    public String targetUrl;

    private TextView skipTextView;
    private ViewPager viewPager;

    /**
     * Fully opaque ARGB colors for the unselected dots and the current page's dot.
     */
    private int dotDefaultColor = 0xFF999999;
    private int dotSelectedColor = 0xFFAD0E11;
    private int currentPage;

    private String[] assetNames;
    private String[] titles;
    private String[] descriptions;

    private List<View> guideViews = new ArrayList<>();
    private int pageCount;
    private Handler autoPlayHandler = new Handler();
    private int[] pageDurations;

    private boolean pausedByTouch = false;
    private VelocityTracker velocityTracker;
    /**
     * Leftward speed in pixels per second that a release on the last page must exceed to leave the
     * guide.
     */
    public int minFlingVelocity = 600;
    private int pointerId;
    /**
     * Keeps a repeated fling from calling enterApp a second time.
     */
    private boolean flingTriggered = false;

    private void getView() {
        skipTextView = (TextView) findViewById(R.id.tv_skip);
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        dotLayout = (LinearLayout) findViewById(R.id.ll_dot);
    }

    private void setupListeners() {

        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Cancels the pending auto-advance first so cycleLogic cannot call enterApp again
                // after the skip.
                autoPlayHandler.removeCallbacksAndMessages(null);
                enterApp();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        viewPager.setOnTouchListener(this);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored for onTouch, which only treats a fling as an exit when this is the last
                // page.
                currentPage = position;
                //reset dots
                for (int i = 0; i < dotLayout.getChildCount(); i++) {
                    YitIconTextView dot = (YitIconTextView) dotLayout.getChildAt(i);
                    dot.setText(getResources().getString(R.string.icon_dot_def));
                    dot.setTextColor(dotDefaultColor);
                }
                ((YitIconTextView) dotLayout.getChildAt(position)).setText(getResources().getString(R.string.icon_dot_sel));
                ((YitIconTextView) dotLayout.getChildAt(position)).setTextColor(dotSelectedColor);
                if (useNewGuide) {
                    // Every page is reset; only the selected one plays from the start, or is
                    // rewound if already running, and any other page still animating is cancelled
                    // and rewound.
                    for (int i = 0; i < guideViews.size(); i++) {
                        GuideItemView guideItemView = (GuideItemView) guideViews.get(i);
                        guideItemView.resetState();
                        guideItemView.setHideExperienceNowBtn(hideExperienceButton);
                        if (i == position) {
                            if (!guideItemView.isAnimating()) {
                                guideItemView.playAnimation();
                            } else {
                                guideItemView.setProgress(0);
                            }

                        } else {
                            guideItemView.setProgress(0);
                        }
                        if (i != position && guideItemView.isAnimating()) {
                            guideItemView.cancelAnimation();
                            guideItemView.setProgress(0);
                        }

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade after super.finish so the closing transition fades instead of using the
        // default one.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the guide into the app instead of just closing it.
        enterApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yit_shell_activity_guide);
        getView();
        setupListeners();
        setupPages();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops running animations and, below, drops pending posts so cycleLogic cannot fire on a
        // destroyed activity and navigate.
        for (int i = 0; i < guideViews.size(); i++) {
            GuideItemView guideItemView = (GuideItemView) guideViews.get(i);
            if (guideItemView != null) {
                if (guideItemView.isAnimating()) {
                    guideItemView.cancelAnimation();
                }
            }
        }
        autoPlayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (pausedByTouch) {
            autoPlayHandler.removeCallbacksAndMessages(null);
        }
        int action = event.getAction();


        // One tracker lives for one gesture: obtained on the first event and recycled on up or
        // cancel.
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pointerId = event.getPointerId(0);

                break;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give pixels per second; the up case reads the velocity from the
                // last move, since it is not recomputed there.
                velocityTracker.computeCurrentVelocity(1000);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float xVelocity = velocityTracker.getXVelocity(pointerId);
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Example: on the last of four pages (currentPage 3, pageCount 4) a release at
                // -800 px/s is below -600, so the guide exits; +800 px/s or -400 px/s does not.
                if (currentPage == pageCount - 1 && xVelocity < -minFlingVelocity && !flingTriggered) {
                    flingTriggered = true;
                    enterApp();
                    return false;
                }
                v.performClick();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void enterApp() {
        if (useNewGuide) {
            for (int i = 0; i < guideViews.size(); i++) {
                GuideItemView guideItemView = (GuideItemView) guideViews.get(i);
                if (guideItemView != null) {
                    if (guideItemView.isAnimating()) {
                        guideItemView.cancelAnimation();
                    }
                }
            }
        }

        Postcard postcard;
        // A blank targetUrl falls back to the default address.
        if(StringUtils.isBlank(targetUrl)) {
            postcard = Navigator.newRequest("https://h5app.shop.example/", new String[0]);
        } else {
            postcard = Navigator.newRequest(targetUrl, new String[0]);
        }
        postcard.withAnim(R.anim.common_fade_in, R.anim.common_fade_out);
        postcard.navigateWithFinish(activity, true);
    }

    void setupPages() {
        // setup pages
        try {
            // The folder is chosen from useNewGuide before the flag is cleared below, so the
            // new-guide flag still picks which assets load.
            assetNames = getAssets().list(useNewGuide ? "lottie/new_guide" : "lottie/old_guide");
        } catch (Exception e) {
            // A failed listing leaves zero pages: no dots, no timer, and only skip or back leave
            // the guide.
            assetNames = new String[0];
            Logger.reportException("guide-assets", e);
        }

        // From here on useNewGuide is false, so every page is built through bindAsset with
        // guideAnimated set, and onPageSelected skips its animation branch.
        if (useNewGuide) {
            useNewGuide = false;
            guideAnimated = true;
        }

        // Example: four assets give durations [2000, 2000, 2000, 2500] ms, the last page showing
        // longer.
        pageDurations = new int[assetNames.length];
        if (pageDurations.length > 0) {
            Arrays.fill(pageDurations, 2000);
            pageDurations[pageDurations.length - 1] = 2500;
        }

        pageCount = pageDurations.length;
        for (int i = 0; i < pageCount; i++) {
            GuideItemView itemView = new GuideItemView(this);
            if (useNewGuide) {
                itemView.setHideExperienceNowBtn(hideExperienceButton);
                itemView.bindTexts(titles[i], descriptions[i], i == pageCount - 1, i == 0);
            } else {
                itemView.bindAsset(assetNames[i],
                        i == pageCount - 1 && !hideExperienceButton,
                        guideAnimated);
            }
            guideViews.add(itemView);
        }

        viewPager.setAdapter(new ViewPagerAdapter(guideViews));

        for (int i = 0; i < pageCount; i++) {
            YitIconTextView dot = new YitIconTextView(activity);
            // Size and padding are raw pixels, not scaled for screen density.
            dot.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
            if (i == 0) {
                dot.setText(getResources().getString(R.string.icon_dot_sel));
                dot.setTextColor(dotSelectedColor);
            } else {
                dot.setText(getResources().getString(R.string.icon_dot_def));
                dot.setTextColor(dotDefaultColor);
            }
            dot.setPadding(10, 0, 10, 0);
            dotLayout.addView(dot);
        }
        dotLayout.setVisibility(View.VISIBLE);
        skipTextView.setVisibility(hideSkipButton ? View.GONE : View.VISIBLE);
        if (pageCount > 0) {
            // Only the first step is posted here; cycleLogic schedules each following one with the
            // next page's duration.
            autoPlayHandler.postDelayed(cycleLogic, pageDurations[0]);
        }
    }

    /**
     * With four pages the timer moves to page 1 after 2000 ms, to pages 2 and 3 after 2000 ms
     * each, then calls enterApp after 2500 ms on page 3; a manual swipe does not reset the pending
     * delay, but the next step starts from whichever page is showing.
     */
    private Runnable cycleLogic = new Runnable() {
        @Override
        public void run() {
            int position = viewPager.getCurrentItem();
            // An out-of-range position stops the cycle without rescheduling.
            if (position < 0 || position >= pageCount) {
                return;
            }
            if (position < pageCount - 1) {
                viewPager.setCurrentItem(position + 1, true);
                autoPlayHandler.postDelayed(this, pageDurations[position + 1]);
            } else {
                enterApp();
            }
        }
    };
}
