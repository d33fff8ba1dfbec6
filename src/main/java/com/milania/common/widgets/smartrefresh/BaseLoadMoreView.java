/*
 * A footer row for a RecyclerView whose text switches with setHasMore; it starts in the loading
 * state.
 */
package com.milania.common.widgets.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's last row: "loading" while more pages follow, "no more" after the last one.
 */
public class BaseLoadMoreView extends TextView {

    public BaseLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(12);
        // 15 dp in pixels, truncated: a density of 2.75 gives 41.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // RecyclerView params, so the view can be returned directly as a list row.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setHasMore(true);
    }

    public void setHasMore(boolean hasMore) {
        // Only the text changes; spacing and style stay as they are.
        setText(hasMore ? "正在加载..." : "没有更多了");
    }
}
