/*
 * Wraps children into rows from left to right and can cap how many rows are shown. onMeasure and
 * onLayout both run the same row walk in layoutRows. The measure pass sizes each child and returns
 * the height. The layout pass reuses those measured sizes to place the children, so it must follow
 * a measure. lineCount and hiddenLines are rewritten on every pass and read back through the
 * getters.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit.
 */
public class AutoSwitchLineViewGroup extends ViewGroup {
    private int lineVPadding;
    private int lineHPadding;
    /** Rows shown at most; -1 shows all. */
    private int maxShowLine = -1;
    private int lineCount;
    private boolean hiddenLines;

    public AutoSwitchLineViewGroup(Context context) {
        this(context, null);
    }

    public AutoSwitchLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gap between rows. */
    public void setLineVPadding(int padding) {
        lineVPadding = padding;
        requestLayout();
    }

    /** Gap between the children of a row. */
    public void setLineHPadding(int padding) {
        lineHPadding = padding;
        requestLayout();
    }

    /** Shows at most this many rows (-1: all); the children of later rows are left out. */
    public void setMaxShowLine(int maxShowLine) {
        this.maxShowLine = maxShowLine;
        requestLayout();
    }

    /** Rows that the children fill, shown or not, as of the last measure. */
    public int getLineCount() {
        return lineCount;
    }

    /** Whether the row limit left some children out at the last measure. */
    public boolean hasHiddenLines() {
        return hiddenLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width there is no right edge, so every child stays on the first row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width;
        int height = layoutRows(maxWidth, false);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? getPaddingLeft() + getPaddingRight() : width,
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutRows(r - l, true);
    }

    /** Measures (and places, when place) the children in rows; returns the height they need. */
    private int layoutRows(int maxWidth, boolean place) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int right = maxWidth - getPaddingRight();
        int line = 0;
        int shownHeight = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!place) {
                // Children are measured with no limit, so each takes its natural size, and a child
                // wider than the row is not shrunk.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth();
            // A break only happens when something is already on the row, so an over-wide child
            // gets a row to itself instead of causing endless empty rows. Example: right edge 300,
            // gap 10, three children 120 wide: x goes 0, 130, 260, and since 260 + 120 > 300 the
            // third child moves down.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + lineVPadding;
                rowHeight = 0;
                line++;
                if (maxShowLine != -1 && line == maxShowLine) {
                    // Takes back the gap just added, which leaves the bottom of the last shown row
                    // as the height to report.
                    shownHeight = y - lineVPadding;
                }
            }
            if (place && maxShowLine != -1 && line >= maxShowLine) {
                // Children on rows past the limit get a zero-size box at the corner, so they take
                // no space and draw nothing.
                child.layout(0, 0, 0, 0);
            } else if (place) {
                child.layout(x, y, x + w, y + child.getMeasuredHeight());
            }
            x += w + lineHPadding;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        lineCount = getChildCount() == 0 ? 0 : line + 1;
        hiddenLines = shownHeight != -1;
        return (hiddenLines ? shownHeight : y + rowHeight) + getPaddingBottom();
    }
}
