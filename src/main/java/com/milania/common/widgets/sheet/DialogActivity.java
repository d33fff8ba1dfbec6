/*
 * Hosts one dialog queued in DialogManager. onCreate registers this screen against its intent with
 * bindActivity and looks up the dialog's listener by that intent. onDestroy reports the same
 * intent to onDialogClosed, so the manager sees both the opening and the closing of each dialog.
 * The listener gets onCreated, and then onContentAttached with the dim container once it is the
 * content view.
 */
package com.milania.common.widgets.sheet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A see-through screen that shows one queued dialog of {@link DialogManager}: the dialog's
 * listener fills its container. A tap outside the content or the back key closes it unless the
 * listener intercepts them.
 */
public class DialogActivity extends AppCompatActivity {
    private DialogManager.DialogListener listener;
    private Intent dialogIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogIntent = getIntent();
        DialogManager manager = DialogManager.getInstance();
        manager.bindActivity(dialogIntent, this);
        listener = manager.getCallback(dialogIntent);

        FrameLayout container = new FrameLayout(this);
        container.setBackgroundColor(Color.parseColor("#99000000"));
        // Taps that reach the container close the screen; a listener returning true from
        // interceptTouchOutside keeps it open.
        container.setOnClickListener(v -> {
            if (listener == null || !listener.interceptTouchOutside(this)) {
                finish();
            }
        });
        setContentView(container);
        // Without a listener, the screen is only a dim layer that a tap or the back key closes.
        if (listener != null) {
            listener.onCreated(this);
            listener.onContentAttached(this, container);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as for taps: true from interceptBackPressed keeps the screen open.
        if (listener == null || !listener.interceptBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reported however the screen finishes: by a tap, the back key or a finish called from
        // elsewhere.
        DialogManager.getInstance().onDialogClosed(dialogIntent);
    }
}
