/*
 * Builds a grid from nested LinearLayouts. Each setAdapter call clears the view and asks the
 * adapter for every item's view up front, with no recycling, grouping them into horizontal rows of
 * equal-weight cells. The four-argument form can cap the count, pad the last row with blank cells
 * and add line views. Those lines are styled by the three setters, which are read only during that
 * build, so the setters must be called before it.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Vertical layout that shows every item of an adapter at once, columnCount items to a row. Unlike
 * a ListView it does not scroll, so it can sit inside a ScrollView.
 */
public class LinearLayoutForTable extends LinearLayout {
    private boolean verticalBorder;
    private int lineWidth;
    private int lineResId;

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
            // columnCount must be at least 1, since 0 throws ArithmeticException here. row is
            // never null below because index 0 always starts a row.
            if (i % columnCount == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 splits the row evenly, so a short last row spreads its fewer
            // cells over the full width.
            row.addView(adapter.getView(i, null, row), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Whether lines also run down the left and right edges of the table.
     */
    public void setVerticalBorder(boolean verticalBorder) {
        this.verticalBorder = verticalBorder;
    }

    /**
     * Width in pixels of the lines between cells and between rows; 0 draws none.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Colour resource of the lines.
     */
    public void setLineResId(int lineResId) {
        this.lineResId = lineResId;
    }

    /**
     * Shows at most maxCount items (0: all), columnCount to a row, with lines between them; with
     * fillLastRow an unfinished last row keeps the cell width of the others.
     */
    public void setAdapter(ListAdapter adapter, int columnCount, int maxCount, boolean fillLastRow) {
        removeAllViews();
        int count = maxCount > 0 ? Math.min(maxCount, adapter.getCount()) : adapter.getCount();
        // When filling, rounds count up to whole rows: 7 items in 3 columns give 9 cells, and the
        // last 2 are blank views.
        int cells = fillLastRow ? (count + columnCount - 1) / columnCount * columnCount : count;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % columnCount == 0) {
                if (row != null) {
                    // A horizontal line goes between rows, never above the first row or below the
                    // last.
                    addLine(this, LayoutParams.MATCH_PARENT, lineWidth);
                }
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // A vertical line comes before every cell except the first in a row, and before that
            // one too when there is a border.
            if (i % columnCount != 0 || verticalBorder) {
                addLine(row, lineWidth, LayoutParams.MATCH_PARENT);
            }
            View cell = i < count ? adapter.getView(i, null, row) : new View(getContext());
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (verticalBorder && i % columnCount == columnCount - 1) {
                addLine(row, lineWidth, LayoutParams.MATCH_PARENT);
            }
        }
    }

    private void addLine(LinearLayout parent, int width, int height) {
        // With no line width no line views are added at all, so the cells touch.
        if (lineWidth <= 0) {
            return;
        }
        View line = new View(getContext());
        // Without a colour resource the line is a transparent gap lineWidth px wide.
        if (lineResId != 0) {
            line.setBackgroundResource(lineResId);
        }
        parent.addView(line, new LayoutParams(width, height));
    }
}
