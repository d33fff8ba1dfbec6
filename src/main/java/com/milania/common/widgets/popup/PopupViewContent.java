/*
 * Wraps the one view a popup shows, fixed when the object is built.
 */
package com.milania.common.widgets.popup;

import android.view.View;

/**
 * The view a popup shows.
 */
public class PopupViewContent {
    private final View view;

    public PopupViewContent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
