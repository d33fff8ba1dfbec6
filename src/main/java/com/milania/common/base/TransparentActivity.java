/*
 * After BaseActivity's onCreate, replaces the window background with a transparent drawable, so
 * the window itself paints nothing behind the subclass's views.
 */
package com.milania.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/**
 * Base of screens that show over the page under them (popups, prompts): the window has no
 * background of its own.
 */
public class TransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
