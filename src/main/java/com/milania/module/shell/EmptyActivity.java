/*
 * Opening this screen finishes it during onCreate, right after the superclass call, so it never
 * shows content and the screen below it stays on top.
 */
package com.milania.module.shell;

import android.app.Activity;
import android.os.Bundle;

/**
 * The navigator's default page for a route whose target class is not in the app: it closes at
 * once, so such a link leaves the current screen in place.
 */
public class EmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
