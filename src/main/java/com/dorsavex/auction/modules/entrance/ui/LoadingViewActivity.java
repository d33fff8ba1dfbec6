/*
 * Base activity that wraps a subclass's content view in a StatusLayout, which switches among
 * content, loading, empty, general error and network error views. Subclasses call initVaryView
 * with their content; before that every setter and show method does nothing. Retry taps from the
 * network error button, the builder's retry listener and the error view's refresh button all go to
 * the overridable onRetry.
 */
package com.dorsavex.auction.modules.entrance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.widgets.status.StatusLayout;
import com.milania.utils.StringUtils;

/**
 * 基本的加载数据框架界面
 */
public abstract class LoadingViewActivity extends BaseActivity {
    private StatusLayout varyViewHelper;
    private View networkRefreshButton;
    /**
     * The inflated general error view, kept so showStateView can fill in its image, text and
     * button after the StatusLayout has taken it.
     */
    private View commonView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (varyViewHelper != null) {
            varyViewHelper.release();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart and any onRestoreInstanceState, so work placed in
        // onAfterCreate sees the restored state.
        onAfterCreate(savedInstanceState);
    }

    public void onAfterCreate(Bundle savedInstanceState) {

    }

    public void onRetry() {
    }

    public void setEmptyView(View emptyView) {
        if (varyViewHelper == null) {
            return;
        }
        varyViewHelper.setUpEmptyView(emptyView);
    }

    public void setErrorView(View refreshView) {
        if (varyViewHelper == null) {
            return;
        }
        varyViewHelper.setUpErrorView(refreshView);
    }

    public void setLodingView(View loadingView) {
        if (varyViewHelper == null) {
            return;
        }
        varyViewHelper.setUpLoadingView(loadingView);
    }

    public void setNewworkErrorView(View newworkView) {
        if (varyViewHelper == null) {
            return;
        }
        varyViewHelper.setNetworkErrorView(newworkView);
    }

    public void initVaryView(View contentView) {
        // A second call is ignored, even with a different content view, so the first content view
        // stays in place.
        if (varyViewHelper == null) {
            // With a null parent the layout_ attributes on these roots are not turned into layout
            // params when inflated.
            commonView = LayoutInflater.from(this).inflate(R.layout.wgt_common_view, null);
            View networErrorView = LayoutInflater.from(this).inflate(R.layout.vary_network_error, null);
            View.OnClickListener onRetyListener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onRetry();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            networkRefreshButton = networErrorView.findViewById(R.id.btn_refresh);
            networkRefreshButton.setOnClickListener(onRetyListener);
            StatusLayout.Builder builder = new StatusLayout.Builder();
            builder.setContentView(contentView);
            builder.setEmptyView(LayoutInflater.from(this).inflate(R.layout.vary_empty, null));
            builder.setErrorView(commonView);
            builder.setLoadingView(createLoadingView());
            builder.setNetworkErrorView(networErrorView);
            builder.setRetryListener(onRetyListener);
            varyViewHelper = builder.build();
        }
    }

    /**
     * Subclasses can override this to supply their own loading view; it is called once, while
     * initVaryView builds the layout.
     */
    protected View createLoadingView() {
        return LayoutInflater.from(this).inflate(R.layout.vary_loading, null);
    }

    public void showContent() {
        if (varyViewHelper != null) {
            varyViewHelper.showContent();
        }
    }

    public void showLoading() {
        if (varyViewHelper != null) {
            varyViewHelper.showLoading();
        }
    }

    public void showError(SimpleMsg simpleMsg) {
        if (varyViewHelper != null) {
            StatusLayout helper = varyViewHelper;
            // A message containing the fixed text for a lost network connection switches to the
            // network error view and skips the general error view. Any other message, e.g. a
            // server error text, shows the general error view and fills commonView with it.
            if (simpleMsg.getMessage().contains("网络断开，请检查您的网络，稍后重试")) {
                helper.showNetworkError();
                return;
            }
            helper.showError();
            // Passing -1 for width and height keeps the image's current size, since showStateView
            // resizes only when both are positive.
            showStateView(simpleMsg.getMessage(), R.mipmap.icon_common_error, getResources().getString(R.string.desc_btn_refresh), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onRetry();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, -1, -1);
        }
    }

    private void showStateView(String desc, int drawableImg, String btnTitle, View.OnClickListener listener, int imgWidth, int imgHeight) {
        if (commonView == null) return;
        ImageView imgLogo = (ImageView) commonView.findViewById(R.id.iv_img);
        // Both sizes must be positive to resize; the cast assumes the image sits in a
        // LinearLayout, and new params are made only if it has none yet.
        if (imgWidth > 0 && imgHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
            }
            params.width = imgWidth;
            params.height = imgHeight;
            imgLogo.setLayoutParams(params);
        }
        TextView tvDesc = (TextView) commonView.findViewById(R.id.tv_desc);
        Button btnRefresh = (Button) commonView.findViewById(R.id.btn_refresh);
        // A zero or negative resource id, or an empty description, leaves the image or text from
        // the layout or an earlier call in place.
        if (drawableImg > 0) {
            imgLogo.setImageResource(drawableImg);
        }
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }
        // A blank title hides the button and drops its listener, so a hidden button cannot still
        // fire an old retry listener.
        if (!StringUtils.isBlank(btnTitle)) {
            btnRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setText(btnTitle);
            btnRefresh.setOnClickListener(listener);
        } else {
            btnRefresh.setVisibility(View.GONE);
            btnRefresh.setOnClickListener(null);
        }
    }
}
