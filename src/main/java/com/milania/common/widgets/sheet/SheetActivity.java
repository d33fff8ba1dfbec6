/*
 * Lays out a dimmed full-screen root with a frame anchored to the bottom, which subclasses fill
 * through initContent once the root is the content view.
 */
package com.milania.common.widgets.sheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.milania.common.base.TransparentActivity;

/**
 * A bottom sheet over the page under it: subclasses put their content into the sheet; a tap on
 * the dimmed part above it closes the sheet.
 */
public abstract class SheetActivity extends TransparentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // Routed through onBackPressed, so a subclass that handles back also handles the outside
        // tap the same way.
        root.setOnClickListener(v -> onBackPressed());
        FrameLayout flParent = new FrameLayout(this);
        // A clickable frame takes taps on the sheet itself, so they never reach the root and close
        // it.
        flParent.setClickable(true);
        // Full width, as tall as its content, pinned to the bottom.
        root.addView(flParent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        initContent(flParent);
    }

    /** Adds the sheet's content to flParent. */
    protected abstract void initContent(@NonNull FrameLayout flParent);
}
