/*
 * Lays its children out top to bottom as a vertical LinearLayout; its only constructor is the one
 * that layout inflation uses.
 */
package com.dorsavex.lib.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The pull-to-refresh container that header and footer controllers attach to.
 */
public class XRefreshView extends LinearLayout {

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
