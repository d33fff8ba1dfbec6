/*
 * Shows a full-screen ad described by the JSON in resourceJson, with a skip countdown. onCreate
 * pauses IM tips and calls initAd. initAd parses the resource, feeds it to YitAdLayout, starts a
 * once-a-second label countdown on the main handler and wires skip, close and touch forwarding.
 * Every exit path goes through finish, which adds a fade. onDestroy drops pending ticks and
 * resumes IM tips.
 */
package com.dorsavex.v1.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.art.R;
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.IMTipUtil;
import com.milania.common.utils.SAStat;
import com.milania.resource.widgets.YitAdLayout;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.StatusBarUtils;

public class FullScreenAdActivity extends BaseActivity {
    /**
     * Must hold the resource JSON before onCreate, because initAd parses it there.
     */
    String resourceJson;
    private LinearLayout touchArea;
    private View closeButton;
    private TextView skipButton;
    private YitAdLayout adLayout;
    /**
     * The default 5 is replaced by the ad layout's total time in initAd; each countdown tick
     * lowers it by one.
     */
    private int remainingSeconds = 5;
    /**
     * Countdown ticks are posted here and cleared on skip, on stop-countdown and on destroy.
     */
    private Handler handler = ThreadUtils.getMain();

    private Api_URDM_MaterialContentEntity currentMaterial;

    private void initAd() {
        try {
            Api_URDM_ResourceContentEntity resourceContentEntity = (Api_URDM_ResourceContentEntity) GsonUtil.fromJson(resourceJson, Api_URDM_ResourceContentEntity.class);
            // Only the first material is tracked. With an empty list, currentMaterial stays null
            // and buildEventMore returns an event with no keys.
            if (!StringUtils.isEmpty(resourceContentEntity.materialEntityList)) {
                currentMaterial = resourceContentEntity.materialEntityList.get(0);
            }
            SAStat.trackView(activity, "e_69202108181510", buildEventMore(currentMaterial));

            skipButton = findViewById(R.id.tv_skip);
            adLayout = findViewById(R.id.wgt_full_screen_ad);
            adLayout.setAdCreativeInfoList(resourceContentEntity);

            // Makes the label and the auto-close follow the ad's own length rather than the
            // default.
            remainingSeconds = (int) adLayout.getTotalTime();

            adLayout.setAdViewListener(new YitAdLayout.AdViewListener() {
                @Override
                public void onAdClicked(Api_URDM_MaterialContentEntity materialEntity) {
                    super.onAdClicked(materialEntity);
                    SAStat.trackClick(activity, "e_69202108181511", buildEventMore(materialEntity));
                    finish();
                }

                @Override
                public void onAdFinished() {
                    super.onAdFinished();
                    finish();
                }

                @Override
                public void onStopCountDown() {
                    // Dropping the pending ticks stops the label counting and keeps the runnable
                    // from finishing the page; the label then shows a bare "跳过" (Skip).
                    handler.removeCallbacksAndMessages(null);
                    skipButton.setText("跳过");
                }
            });
            skipButton.setOnClickListener(v -> {
                SAStat.trackClick(activity, "e_69202108181512", buildEventMore(currentMaterial));
                // Stops the layout and drops pending ticks before finishing, so no tick runs while
                // the page closes.
                adLayout.stop();
                handler.removeCallbacksAndMessages(null);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // 每秒刷新一次倒计时，倒计时结束后关闭页面
            Runnable runnable = new Runnable() {
                @SuppressLint("DefaultLocale")
                @Override
                public void run() {
                    // Trace with remainingSeconds 3: the label reads 3s, then 2s, then 1s. On that
                    // third tick the value drops to 0 and the page finishes, about two seconds
                    // after the first tick.
                    skipButton.setText(String.format("跳过 %ds", remainingSeconds));
                    remainingSeconds--;
                    if (remainingSeconds >= 1) {
                        handler.postDelayed(this, 1000);
                    } else {
                        finish();
                    }
                }
            };
            // The first tick runs at once through post; later ticks run 1000 ms apart.
            handler.post(runnable);
            adLayout.start();
        } catch (Exception e) {
            finish();
        }

        // These lookups run even when the try above failed and already called finish.
        touchArea = findViewById(R.id.ll_full_screen_touch);
        closeButton = findViewById(R.id.view_close);
        closeButton.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Every touch on this overlay is forwarded to the ad layout and consumed by returning
        // true.
        touchArea.setOnTouchListener((v, event) -> {
            adLayout.dispatchTouchEvent(event);
            return true;
        });

    }

    @Override
    public void finish() {
        super.finish();
        // The fade pair applies to every close: countdown, skip, close button and both ad
        // callbacks.
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IM tips stay paused for the ad's lifetime; onDestroy resumes them.
        IMTipUtil.pause();
        setContentView(R.layout.activity_full_screen_ad);
        initAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending ticks so the countdown can't call finish after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        IMTipUtil.resume();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so skipButton is already set by initAd unless initAd threw before
        // finding it.
        StatusBarUtils.offsetView(this, 0, skipButton);
    }

    private SAStat.EventMore buildEventMore(Api_URDM_MaterialContentEntity materialEntity) {
        SAStat.EventMore moduleEventMore = SAStat.EventMore.build();

        if (materialEntity != null) {
            // The media URL is chosen by materialAttrObjectName, from launch-screen or image
            // content whose body is non-null. Any other case sends an empty event_media_url.
            String imageUrl = "";
            if ("launchScreenMaterialContent".equals(materialEntity.materialAttrObjectName) && materialEntity.launchScreenMaterialContent != null) {
                imageUrl = materialEntity.launchScreenMaterialContent.imgUrl;
            } else if ("imageMaterialContent".equals(materialEntity.materialAttrObjectName) && materialEntity.imageMaterialContent != null) {
                imageUrl = materialEntity.imageMaterialContent.imgUrl;
            }

            moduleEventMore.putKv("event_media_url", imageUrl);
            moduleEventMore.putKv("event_target_url", materialEntity.link);
            moduleEventMore.putKv("ad_id", materialEntity.materialId);
        }
        return moduleEventMore;
    }
}
