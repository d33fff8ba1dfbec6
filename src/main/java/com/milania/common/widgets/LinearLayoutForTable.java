package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Vertical layout that shows every item of an adapter at once, columnCount items to a row. Unlike
 * a ListView it does not scroll, so it can sit inside a ScrollView.
 */
public class LinearLayoutForTable extends LinearLayout {

    public LinearLayoutForTable(Context context) {
        this(context, null);
    }

    public LinearLayoutForTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with the adapter's current items; items share a row's width equally.
     */
    public void setAdapter(ListAdapter adapter, int columnCount) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columnCount == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(adapter.getView(i, null, row), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
