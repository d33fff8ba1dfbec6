/*
 * Called from the dialog's own dismiss listener with the CommonDialog that closed.
 */
package com.milania.common.widgets.dialog;

/**
 * Hears that a dialog closed, however it closed.
 */
public interface OnDialogDismissListener {
    void onDismiss(CommonDialog dialog);
}
