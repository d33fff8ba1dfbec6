/*
 * Gets the dialog along with the view, so a handler can dismiss it.
 */
package com.milania.common.widgets.dialog;

import android.view.View;

/**
 * Hears clicks on the views of a dialog's content that carry an id.
 */
public interface OnDialogClickListener {
    void onClick(CommonDialog dialog, View view);
}
