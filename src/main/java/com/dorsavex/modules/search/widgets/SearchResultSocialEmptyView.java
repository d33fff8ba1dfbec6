/*
 * Inflates an empty-search-result layout that has a social section container and an advice text.
 * show() places the social container 120dp from the top. showCompact() shrinks the empty area to
 * 130dp, adds a 57dp bottom margin, clears its background and hides the image. Both methods pass
 * their argument to bindTellYitClick as the advice text's navigation target.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.modules.search.R;
import com.milania.common.widgets.YitIconTextView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;

public class SearchResultSocialEmptyView extends RelativeLayout {

    View emptyContainer;
    ImageView emptyImage;
    YitIconTextView emptyIcon;
    TextView keywordText;
    TextView adviceText;
    LinearLayout socialContainer;

    public SearchResultSocialEmptyView(Context context) {
        this(context, null);
    }

    public SearchResultSocialEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty_art_search_result, this, true);
        emptyContainer = findViewById(R.id.fl_search_result_empty);
        // A click listener makes the container clickable, so taps on it are consumed and only
        // recorded for analytics.
        emptyContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        emptyImage = (ImageView) findViewById(R.id.iv_search_result_empty_img);
        emptyIcon = (YitIconTextView) findViewById(R.id.iv_search_result_empty_icon);
        keywordText = (TextView) findViewById(R.id.tv_keyWord);
        adviceText = (TextView) findViewById(R.id.tv_tellYit);
        socialContainer = (LinearLayout) findViewById(R.id.ll_social_search_empty_container);
    }

    public void show(String keyword) {
        // Full-width, wrap-content FrameLayout params with a 120dp top margin replace the
        // container's existing params.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(120.0F);
        socialContainer.setLayoutParams(layoutParams);
        bindTellYitClick(keyword);
    }

    public void showCompact(String keyword) {
        bindTellYitClick(keyword);
        // Casting requires a RelativeLayout parent. Height and bottom margin change while the
        // other params are kept.
        LayoutParams layoutParams = (LayoutParams) emptyContainer.getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(130.0F);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(57.0F);
        emptyContainer.setLayoutParams(layoutParams);
        emptyContainer.setBackgroundColor(Color.TRANSPARENT);
        emptyImage.setVisibility(GONE);
    }

    /**
     * The argument is used as the navigation target as given, with no extra parameters. Each call
     * replaces the earlier listener.
     */
    private void bindTellYitClick(String url) {
        adviceText.setOnClickListener(v -> {
            Postcard postcard = Navigator.newRequest(url, new String[0]);
            postcard.navigate(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
