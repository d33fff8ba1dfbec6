/*
 * Wraps one view, fixed at construction; CommonDialog reads it once while the dialog is built.
 */
package com.milania.common.widgets.dialog;

import android.view.View;

/**
 * The view a dialog shows as its content.
 */
public class DialogViewHolder {
    private final View view;

    public DialogViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
