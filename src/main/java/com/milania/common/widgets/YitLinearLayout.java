/*
 * A LinearLayout that owns one BiView, made with the layout and returned by getBiview, so callers
 * set the tracking values on that same object.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * LinearLayout that carries its tracking data (spm and business parameters) for the analytics
 * that report the view.
 */
public class YitLinearLayout extends LinearLayout {
    /**
     * Final, so every caller of getBiview gets and edits the same instance for the layout's whole
     * life.
     */
    private final BiView biview = new BiView();

    public YitLinearLayout(Context context) {
        super(context);
    }

    public YitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BiView getBiview() {
        return biview;
    }

    /**
     * The tracking data of one view.
     */
    public static class BiView {
        private String spm;
        private Map<String, String> bizParam;

        public void setSpm(String spm) {
            this.spm = spm;
        }

        public void setBizParam(Map<String, String> bizParam) {
            // Keeps the map as passed, so later changes to it show through.
            this.bizParam = bizParam;
        }
    }
}
