/*
 * A callback for closing a popup, handed the popup and the view that was tapped.
 */
package com.milania.common.widgets.popup;

import android.view.View;

/**
 * Told when the user taps the popup's content to close it; the listener closes the popup.
 */
public interface PopupDismissListener {
    void onDismiss(Popup popup, View view);
}
