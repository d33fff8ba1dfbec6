/*
 * Builds a StatusLayout that swaps a page between its content, loading, empty, generic error and
 * network-error states. It inflates default layouts for the non-content states. The factory's
 * content view becomes the content state, while the field contentView holds the inflated error
 * layout that showErrorView edits. Every retry button forwards to the single retryClickListener
 * set later, so it can change after construction. Each public call first checks that the layout
 * still exists and the context is alive. After release, every call does nothing.
 */
package com.milania.common.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.R;
import com.milania.common.widgets.status.StatusLayout;
import com.milania.utils.StringUtils;

public class StatusViewManager {

    /**
     * Null after release(); every public method checks this before using it.
     */
    private StatusLayout statusLayout;
    private View.OnClickListener retryClickListener;
    private Context context;
    /**
     * Holds the inflated wgt_common_view used as the error state, not the constructor's
     * contentView argument.
     */
    private View contentView;

    public static StatusViewManager create(Context context, View contentView) {
        return new StatusViewManager(context, contentView);
    }

    private StatusViewManager(Context context, View contentView) {
        this.context = context;
        // Inflated with a null parent, so layout params from the XML root are not applied until
        // StatusLayout adds it.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.wgt_common_view, null);
        View errorView = LayoutInflater.from(context).inflate(R.layout.vary_network_error, null);
        // Reads the listener at click time, so a listener set after construction still receives
        // network-error retries.
        errorView.findViewById(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        StatusLayout.Builder builder = new StatusLayout.Builder();
        // The caller's view is the content state, while the error state below is the inflated
        // this.contentView.
        builder.setContentView(contentView);
        builder.setEmptyView(LayoutInflater.from(context).inflate(R.layout.vary_empty, null));
        builder.setErrorView(this.contentView);
        builder.setLoadingView(LayoutInflater.from(context).inflate(R.layout.vary_loading, null));
        builder.setNetworkErrorView(errorView);
        builder.setRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        statusLayout = builder.build();
    }

    /**
     * An Activity counts as alive only while neither finishing nor destroyed; any other non-null
     * Context counts as alive.
     */
    private boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            Activity realActivity = (Activity) context;
            if (realActivity.isFinishing()) {
                return false;
            } else if (realActivity.isDestroyed()) {
                return false;
            } else {
                return true;
            }
        } else {
            return context != null;
        }
    }

    /**
     * Inflates with the stored context and no parent, as the constructor does.
     */
    private View inflateView(int id) {
        return LayoutInflater.from(context).inflate(id, null);
    }

    public void setEmptyView(int id) {
        setEmptyView(inflateView(id));
    }

    public void setEmptyView(View emptyView) {
        if (statusLayout == null) return;
        if (isContextAlive(context)) {
            statusLayout.setUpEmptyView(emptyView);
        }
    }

    public void setLodingView(int id) {
        setLodingView(inflateView(id));
    }

    /**
     * Replaces the loading view only while the context is alive; otherwise it silently does
     * nothing.
     */
    public void setLodingView(View lodingView) {
        if (statusLayout == null) return;
        if (isContextAlive(context)) {
            statusLayout.setUpLoadingView(lodingView);
        }
    }

    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        this.retryClickListener = listener;
    }

    public void showContent() {
        if (statusLayout != null && isContextAlive(context)) {
            statusLayout.showContent();
        }
    }

    public void showLoading() {
        if (statusLayout != null && isContextAlive(context)) {
            statusLayout.showLoading();
        }
    }

    public void showEmpty() {
        if (statusLayout != null && isContextAlive(context)) {
            statusLayout.showEmpty();
        }
    }

    /**
     * Switches to the error state, then fills the error layout with the message, the default error
     * icon and the refresh label. The -1 sizes leave the image size unchanged.
     */
    public void showError(String message) {
        if (statusLayout != null && isContextAlive(context)) {
            statusLayout.showError();
            showErrorView(message, R.mipmap.icon_common_error, statusLayout.helper.contentView.getContext().getString(R.string.desc_btn_refresh)
                    , new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (retryClickListener != null) {
                                retryClickListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, -1, -1);
        }
    }

    /**
     * The message must be non-null. If it contains the fixed network-disconnect text, it shows the
     * separate network-error view and leaves the error layout untouched.
     */
    public void showError(SimpleMsg msg) {
        if (statusLayout != null && isContextAlive(context)) {
            if (msg.getMessage().contains("网络断开，请检查您的网络，稍后重试")) {
                statusLayout.showNetworkError();
                return;
            }
            statusLayout.showError();
            showErrorView(msg.getMessage(), R.mipmap.icon_common_error, statusLayout.helper.contentView.getContext().getString(R.string.desc_btn_refresh)
                    , new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (retryClickListener != null) {
                                retryClickListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, -1, -1);
        }
    }

    /**
     * Releases the layout only while the context is alive, but always clears the reference, so
     * later show calls become no-ops.
     */
    public void release() {
        if (statusLayout != null && isContextAlive(context)) {
            statusLayout.release();
        }
        statusLayout = null;
    }

    /**
     * 自定义当前错误页面布局
     *
     * @param title      描述文字
     * @param drawableId 中间图片
     * @param buttonText 按钮文字
     * @param listener   按钮点击事件
     */
    private void showErrorView(String title, int drawableId, String buttonText
            , View.OnClickListener listener, int imgWidth, int imgHeight) {
        // Edits the views in the error layout in place. Values it is not given leave the previous
        // content as it is, so a blank title keeps the old description text.
        if (contentView != null && isContextAlive(context)) {
            ImageView imageView = contentView.findViewById(R.id.iv_img);
            // A resize happens only when both sizes are positive, so passing -1, -1 keeps the
            // layout's own size.
            if (imgWidth > 0 && imgHeight > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                }
                layoutParams.width = imgWidth;
                layoutParams.height = imgHeight;
                imageView.setLayoutParams(layoutParams);
            }
            TextView tvDesc = contentView.findViewById(R.id.tv_desc);
            Button button = contentView.findViewById(R.id.btn_refresh);
            if (drawableId > 0) {
                imageView.setImageResource(drawableId);
            }
            if (!TextUtils.isEmpty(title)) {
                tvDesc.setText(title);
            }
            // An empty button label hides the button and clears its click listener, so a hidden
            // button cannot fire a stale retry.
            if (!StringUtils.isEmpty(buttonText)) {
                button.setVisibility(View.VISIBLE);
                button.setText(buttonText);
                button.setOnClickListener(listener);
            } else {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
            }
        }
    }
}
