package com.milania.common.tuple;

import android.graphics.Color;

import com.milania.common.R;

/**
 * Colour resources shared by the app's pages.
 */
public class AppColors {
    public static final int statusBarColor = R.color.white;
    /** Colour values (not resource ids) of countdowns before and during an event. */
    public static final int greenColor = Color.parseColor("#2E9B5B");
    public static final int redColor = Color.parseColor("#AD0E11");
    /** Colour values of a banner's page dots. */
    public static final int dotNormalColor = Color.parseColor("#66FFFFFF");
    public static final int dotSelectColor = Color.WHITE;
}
