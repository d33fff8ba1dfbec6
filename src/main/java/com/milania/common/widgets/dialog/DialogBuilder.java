/*
 * Package-private fields hold the settings for CommonDialog's constructor to read. Every setter
 * returns this for chaining, and 0 in a resource, width or animation field means unset.
 */
package com.milania.common.widgets.dialog;

import android.content.Context;
import android.view.Gravity;

/**
 * Collects a dialog's content, background, listeners, size, gravity and animations;
 * {@link #create()} makes the dialog.
 */
public class DialogBuilder {
    /**
     * Also used as the dialog's context.
     */
    final Context context;
    DialogViewHolder content;
    /**
     * A value of 0 leaves the Dialog style's background.
     */
    int backgroundRes;
    OnDialogClickListener clickListener;
    OnDialogDismissListener dismissListener;
    /**
     * Defaults to the centre of the screen.
     */
    int gravity = Gravity.CENTER;
    boolean cancelable = true;
    /**
     * In pixels; 0 or less makes the window span the screen.
     */
    int contentWidth;
    int inAnimation;
    int outAnimation;

    DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Required: create fails without it, since the dialog reads the view at once.
     */
    public DialogBuilder setContentHolder(DialogViewHolder content) {
        this.content = content;
        return this;
    }

    /**
     * A colour or drawable resource for the window behind the content.
     */
    public DialogBuilder setBackgroundColorResId(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public DialogBuilder setOnClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Whether Back and a tap outside close the dialog; they do unless set otherwise.
     */
    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Told however the dialog closes.
     */
    public DialogBuilder setOnDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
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
     * The window's width in px; unset, the dialog spans the screen.
     */
    public DialogBuilder setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
        return this;
    }

    /**
     * Animation resources the content runs when the dialog shows and when it closes.
     */
    public DialogBuilder setInAnimation(int inAnimation) {
        this.inAnimation = inAnimation;
        return this;
    }

    /**
     * With one set, dismiss waits for the animation to end before closing; 0 closes at once.
     */
    public DialogBuilder setOutAnimation(int outAnimation) {
        this.outAnimation = outAnimation;
        return this;
    }

    /**
     * Reads the fields now, so the builder can be changed and create called again for another
     * dialog.
     */
    public CommonDialog create() {
        return new CommonDialog(this);
    }
}
