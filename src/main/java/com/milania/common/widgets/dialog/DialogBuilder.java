package com.milania.common.widgets.dialog;

import android.content.Context;
import android.view.Gravity;

/**
 * Collects a dialog's content, background, click listener and gravity; {@link #build()} makes
 * the dialog.
 */
public class DialogBuilder {
    final Context context;
    DialogContentView content;
    int backgroundRes;
    OnDialogClickListener clickListener;
    int gravity = Gravity.CENTER;
    boolean cancelable = true;

    DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setContent(DialogContentView content) {
        this.content = content;
        return this;
    }

    /**
     * A colour or drawable resource for the window behind the content.
     */
    public DialogBuilder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public DialogBuilder setOnViewClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Where the window sits on screen, a {@link Gravity} value.
     */
    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Whether Back and a tap outside close the dialog.
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PopupDialog build() {
        return new PopupDialog(this);
    }
}
