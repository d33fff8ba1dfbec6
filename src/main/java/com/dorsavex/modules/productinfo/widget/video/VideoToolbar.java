/*
 * Builds a horizontal bar of back, title and fullscreen controls in code. Each button forwards its
 * tap to the one ToolbarListener set through setToolbarImpl; taps before a listener is set are
 * ignored.
 */
package com.dorsavex.modules.productinfo.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milania.common.widgets.video.VideoSource;

/**
 * The bar over the video: back, the video's title and the full-screen switch.
 */
public class VideoToolbar extends LinearLayout {
    public interface ToolbarListener {
        void onFullscreenClick();

        void onBackClick();
    }

    private final TextView titleView;
    private ToolbarListener listener;
    private VideoSource video;

    public VideoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = button("返回");
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        // Zero width with weight 1 lets the title fill the space between the two buttons.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView fullscreen = button("全屏");
        fullscreen.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFullscreenClick();
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // These padding values are pixels.
        button.setPadding(24, 12, 24, 12);
        addView(button);
        return button;
    }

    public void setToolbarImpl(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVideo(VideoSource video) {
        this.video = video;
    }
}
