/*
 * Builds the web container's title bar from an inflated layout and lets the page or its host
 * restyle it at runtime. The constructor looks up every child once and wires the back control to
 * the hosting Activity. It also wires both share controls to one listener that reads shareConfig
 * only when tapped, so whichever of setShareInfo, showShareTextButton or requestPageConfig ran
 * last decides what is shared. Title text and title image replace each other, and a valid
 * background colour hides the background image. Colours arrive as strings and go through
 * parseColor, which turns a bad value into null so that each setter skips it.
 */
package com.dorsavex.lib.browser.modules.x5web.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorsavex.lib.browser.modules.x5web.R;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.milania.common.http.ShareHelper;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;

/**
 * The web container's title bar: back, a title (text or image), a background (colour or image),
 * a text button and a share button on the right, and a divider line. Share content comes from the
 * page (a page config as JSON) or from the page config that the gateway has for the URL.
 */
public class WebTitleBarView extends FrameLayout {

    /**
     * Tracks taps on the title bar.
     */
    public interface TitleBarStatCallback {
    }

    private final View backView;
    private final TextView titleView;
    private final ImageView titleImageView;
    private final ImageView backgroundImageView;
    private final TextView rightView;
    private final TextView shareTextView;
    private final View moreView;
    private final View lineView;
    /**
     * Shared by both share controls; null until a config is parsed or fetched, and set back to
     * null when JSON fails to parse.
     */
    private Api_SHARE_PageConfig shareConfig;
    private TitleBarStatCallback statCallback;

    public WebTitleBarView(Context context) {
        this(context, null);
    }

    public WebTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.wgt_web_title_bar, this);
        backView = findViewById(R.id.wgt_back);
        titleView = findViewById(R.id.tv_title);
        titleImageView = findViewById(R.id.iv_title_img);
        backgroundImageView = findViewById(R.id.iv_bg_img);
        rightView = findViewById(R.id.wgt_right);
        shareTextView = findViewById(R.id.wgt_share_btn);
        moreView = findViewById(R.id.wgt_more);
        lineView = findViewById(R.id.wgt_line);
        backView.setOnClickListener(v -> {
            // Only an Activity can handle back, so with any other context the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // One listener serves both controls; shareConfig is read at tap time, not when the
        // listener is wired, so later updates take effect.
        OnClickListener share = v -> ShareHelper.showShare(getContext(), shareConfig, null);
        moreView.setOnClickListener(share);
        shareTextView.setOnClickListener(share);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
        titleImageView.setVisibility(GONE);
    }

    /**
     * Hides the text title so only the loaded image shows; Glide ties the load to this view.
     */
    public void setTitleUrl(String url) {
        titleImageView.setVisibility(VISIBLE);
        titleView.setVisibility(GONE);
        Glide.with(this).load(url).into(titleImageView);
    }

    /**
     * A later call to setBackgroundColor(String) with a valid colour hides this image again.
     */
    public void setBackgroundUrl(String url) {
        backgroundImageView.setVisibility(VISIBLE);
        Glide.with(this).load(url).into(backgroundImageView);
    }

    /**
     * A colour such as "#FFFFFF"; one that doesn't parse leaves the background as it was.
     */
    public void setBackgroundColor(String color) {
        Integer parsed = parseColor(color);
        if (parsed != null) {
            backgroundImageView.setVisibility(GONE);
            // parsed is an Integer that cannot go to the String overload, so it unboxes and calls
            // the framework's int setBackgroundColor rather than recursing.
            setBackgroundColor(parsed);
        }
    }

    /**
     * One parsed colour goes to the title and both text buttons; an unparseable value changes none
     * of them.
     */
    public void setTextColor(String color) {
        Integer parsed = parseColor(color);
        if (parsed != null) {
            titleView.setTextColor(parsed);
            rightView.setTextColor(parsed);
            shareTextView.setTextColor(parsed);
        }
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreVisible(boolean visible) {
        moreView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setTvRightShareBtnVisible(boolean visible) {
        shareTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the text share button; a tap shares shareInfo.
     */
    public void showShareTextButton(String text, String shareInfo) {
        setShareInfo(shareInfo);
        shareTextView.setText(text);
        setTvRightShareBtnVisible(true);
    }

    /**
     * The page config (JSON) that the share buttons share.
     */
    public void setShareInfo(String shareInfo) {
        try {
            // Gson maps the JSON onto the page config; any exception, such as malformed JSON, is
            // reported and clears the config instead of keeping an older one.
            shareConfig = GsonUtil.getGsonClient().fromJson(shareInfo, Api_SHARE_PageConfig.class);
        } catch (Exception e) {
            Logger.reportException("WebTitleBarView.setShareInfo", e);
            shareConfig = null;
        }
    }

    /**
     * Asks for the share settings of the page at url; with settings the share button shows. The
     * callback hears the answer after the bar.
     */
    public void requestPageConfig(String url, FacadeCallback<Api_SHARE_PageConfig> callback) {
        // The first lambda changes the bar only when the config carries share info; otherwise the
        // previous config and the share button stay as they were. callback is handed on to
        // ShareHelper unchanged.
        ShareHelper.fetchPageConfig(url, pageConfig -> {
            if (pageConfig != null && pageConfig.shareInfo != null) {
                shareConfig = pageConfig;
                setMoreVisible(true);
            }
        }, callback);
    }

    public void setWebTitleSAStatCallback(TitleBarStatCallback callback) {
        statCallback = callback;
    }

    /**
     * Color.parseColor throws on null, unknown names or any form other than #RRGGBB or #AARRGGBB
     * (for example "#FFF"); every exception becomes null.
     */
    private static Integer parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return null;
        }
    }
}
