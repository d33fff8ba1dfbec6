/*
 * Shows a topic's header card: title, optional subtitle, a thumbnail sized to the screen width, an
 * optional description, and a button that collects or uncollects the topic. bindDetail fills the
 * views, tracks an exposure, wires the button and starts loadCollectState, whose answer sets the
 * collected flag through setCollected. Each tap reads that flag in toggleCollect to pick collect
 * or cancelCollect. Each of those updates the flag and icon and posts an IdTypeEvent only when its
 * request succeeds. A tap from a logged-out user first opens login and, if login succeeds, replays
 * the toggle on the main thread through ToggleCollectTask.
 */
package com.dorsavex.lib.modules.post.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_CLUSTERSUBJECT_ClusterSubjectDetail;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.common.event.IdTypeEvent;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.LoginNavigator;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.SelectableRoundedImageView;
import com.milania.common.widgets.YitShadowLayout;
import com.milania.utils.DisplayUtils;
import com.milania.utils.ThreadUtils;

import app.collect.CollectPostApi;

import org.greenrobot.eventbus.EventBus;

public class ClusterSubjectInfoView extends RelativeLayout {
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private SelectableRoundedImageView thumbView;
    private YitShadowLayout descCard;
    private TextView descView;
    /**
     * Mirrors the server's collect state for the bound topic; it starts false, so a tap before
     * loadCollectState answers is sent as a collect.
     */
    private boolean collected;

    public ClusterSubjectInfoView(Context context) {
        this(context, null);
    }

    public ClusterSubjectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Child views are looked up once here, so bindDetail can be called again on the same view
        // to rebind it.
        LayoutInflater.from(context).inflate(R.layout.item_cluster_subject_info, this, true);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_sub_title);
        collectLayout = findViewById(R.id.ll_collect);
        collectIcon = findViewById(R.id.iv_collect);
        thumbView = findViewById(R.id.iv_thumb);
        descCard = findViewById(R.id.card_desc);
        descView = findViewById(R.id.tv_desc);
    }

    public void bindDetail(Api_CLUSTERSUBJECT_ClusterSubjectDetail detail) {
        // A null detail leaves every view as it was, including any click listener set by an
        // earlier bind.
        if (detail != null) {
            titleView.setText(detail.title);
            if (!TextUtils.isEmpty(detail.subtitle)) {
                subtitleView.setText(detail.subtitle);
                subtitleView.setVisibility(VISIBLE);
            } else {
                subtitleView.setVisibility(GONE);
            }

            if (detail.thumb != null && !TextUtils.isEmpty(detail.thumb.url)) {
                thumbView.setVisibility(VISIBLE);
                float scale = UrlUtil.getThumbScale(detail.thumb.url);
                // A non-positive scale falls back to 6/23. On a 1080px screen where dpToPx(10) is
                // 30, width is 1020 and height is (int)(1020 * 6 / 23) = 266.
                if (scale <= 0) {
                    scale = 6f / 23;
                }
                // The cast expects the thumbnail's parent in the inflated layout to be a
                // LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
                // The thumbnail spans the display width less 10dp on each side, and its height
                // follows the image's scale factor.
                int width = DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(10f) * 2;
                lp.height = (int) (width * scale);
                thumbView.setLayoutParams(lp);
                ImageLoader.loadImageWithFade(thumbView, detail.thumb.url, R.drawable.ic_loading_default);
            } else {
                thumbView.setVisibility(GONE);
            }

            // Captured by the click listener and the login callback, so a later bind installs a
            // new listener rather than changing this one.
            final int topicId = detail.id;

            collectLayout.setOnClickListener(v -> {
                SAStat.EventMore more = SAStat.EventMore.build();
                more.put("event_topic_id", "" + detail.id);
                SAStat.trackClick(this, "e_2021120715085988", more);
                // Logged-in users toggle at once; others go through login first.
                if (AppSession.getInstance().isLoggedIn()) {
                    toggleCollect(topicId);
                } else {
                    LoginNavigator.login(ClusterSubjectInfoView.this.getContext(), null, success -> {
                        if (success) {
                            // The toggle is posted to the main thread because it ends in view
                            // updates.
                            ThreadUtils.postToMain(new ToggleCollectTask(ClusterSubjectInfoView.this, topicId));
                        }
                    });
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            SAStat.EventMore more2 = SAStat.EventMore.build();
            more2.put("event_topic_id", "" + detail.id);
            SAStat.trackExposure(this, "e_2021120715124966", more2);
            // Runs on every bind, so the flag and icon are refreshed for the topic just bound.
            loadCollectState(topicId);

            if (TextUtils.isEmpty(detail.desc)) {
                descCard.setVisibility(GONE);
            } else {
                descCard.setVisibility(VISIBLE);
                descView.setText(detail.desc);
            }
        }
    }

    public void loadCollectState(int topicId) {
        // Only the success path is handled; on failure the flag and the icon keep their current
        // values.
        CollectPostApi.checkCollected(topicId, "CLUSTER_SUBJECT").bind(new EmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                collected = aBoolean;
                setCollected(collected);
            }
        });
    }

    /**
     * Picks the request from the local flag, which changes only after a request succeeds.
     */
    final void toggleCollect(int topicId) {
        if (collected) {
            cancelCollect(topicId);
        } else {
            collect(topicId);
        }
    }

    /**
     * Sends a collect request. On success it marks the view collected, shows a confirmation toast
     * and posts an IdTypeEvent with the topic id and true. On failure it shows the server's
     * message and leaves the state unchanged.
     */
    public void collect(int topicId) {
        CollectPostApi.collectPost(topicId, true, "CLUSTER_SUBJECT").bind(new EmptyCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp aBoolean) {
                setCollected(true);
                ToastUtils.showToast(ClusterSubjectInfoView.this.getContext(), "收藏成功，可在“我的 - 收藏”内查看");
                EventBus.getDefault().post(new IdTypeEvent("CLUSTER_SUBJECT", String.valueOf(topicId), true));
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                ToastUtils.showToast(ClusterSubjectInfoView.this.getContext(), simpleMsg.getMessage());
            }
        });
    }

    /**
     * Mirror of collect, with false in both the request and the event.
     */
    private void cancelCollect(int topicId) {
        CollectPostApi.collectPost(topicId, false, "CLUSTER_SUBJECT").bind(new EmptyCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp aBoolean) {
                setCollected(false);
                ToastUtils.showToast(ClusterSubjectInfoView.this.getContext(), "已取消收藏");
                EventBus.getDefault().post(new IdTypeEvent("CLUSTER_SUBJECT", String.valueOf(topicId), false));
            }

            @Override
            public void onFailed(SimpleMsg simpleMsg) {
                ToastUtils.showToast(ClusterSubjectInfoView.this.getContext(), simpleMsg.getMessage());
            }
        });
    }

    /**
     * Updates the flag and the icon together, so they agree after every call.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;

        if (collected) {
            collectIcon.setImageResource(R.drawable.iv_topic_details_collected);
        } else {
            collectIcon.setImageResource(R.drawable.iv_topic_details_uncollect);
        }
    }
}
