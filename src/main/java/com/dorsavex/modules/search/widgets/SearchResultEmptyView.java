/*
 * Inflates an empty-search-result layout into this view, showing the keyword and a clickable
 * advice text. show() places the result container 120dp from the top. showCompact() instead
 * shrinks the empty area to 130dp and hides its image. Both bind the keyword and the advice click,
 * which opens a fixed page with from=search.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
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

public class SearchResultEmptyView extends RelativeLayout {

    View emptyContainer;
    LinearLayout resultContainer;
    ImageView emptyImage;
    YitIconTextView emptyIcon;
    TextView keywordText;
    TextView adviceText;

    public SearchResultEmptyView(Context context) {
        this(context, null);
    }

    public SearchResultEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_empty_search_result, this, true);
        emptyContainer = findViewById(R.id.fl_search_result_empty);
        resultContainer = (LinearLayout) findViewById(R.id.ll_search_result_container);
        // Giving the container a click listener makes it clickable, so taps on it are consumed and
        // only recorded for analytics.
        emptyContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        emptyImage = (ImageView) findViewById(R.id.iv_search_result_empty_img);
        emptyIcon = (YitIconTextView) findViewById(R.id.iv_search_result_empty_icon);
        keywordText = (TextView) findViewById(R.id.tv_keyWord);
        adviceText = (TextView) findViewById(R.id.tv_tellYit);
    }

    public void show(String keyword) {
        // New FrameLayout params replace whatever the container had: full width, wrap content, and
        // a 120dp top margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(120.0F);
        resultContainer.setLayoutParams(layoutParams);
        bindKeywordAndAdvice(keyword);
    }

    public void showCompact(String keyword) {
        bindKeywordAndAdvice(keyword);
        // The cast needs the container's parent to be a RelativeLayout. Only its height changes;
        // the other params are kept.
        LayoutParams layoutParams = (LayoutParams) emptyContainer.getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(130.0F);
        emptyContainer.setLayoutParams(layoutParams);
        emptyImage.setVisibility(GONE);
    }

    private void bindKeywordAndAdvice(String keyword) {
        keywordText.setText(keyword);
        // Each call replaces the previous listener, so repeated show calls leave one navigation
        // per tap.
        adviceText.setOnClickListener(v -> {
            Postcard postcard = Navigator.newRequest("https://h5app.store.example/apponly_product_advice.html", new String[0]);
            postcard.withString("from", "search");
            postcard.navigate(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
