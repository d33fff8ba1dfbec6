package com.milania.common.tuple;

import com.milania.common.R;

/**
 * Colour resources shared by the app's pages.
 */
public class AppColors {
    public static final int statusBarColor = R.color.white;
}
