/*
 * Turns the popup builder's settings into a CommonDialog at build time. The content gets its own
 * background, the mask colour becomes the window background, and gravity and animations pass
 * through. The window's dim is then cleared, and for a vertically filling gravity its size is
 * widened to the full screen. show and dismiss only forward to the dialog, so dismiss plays the
 * exit animation when one is set.
 */
package com.milania.common.widgets.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.CommonDialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;

/**
 * A popup over the screen: a {@link CommonDialog} showing one content view on a mask colour,
 * placed by its gravity (one that fills vertically covers the whole screen). A tap on the content
 * goes to the dismiss listener.
 */
public class Popup {
    private final CommonDialog dialog;

    private Popup(Builder builder) {
        View content = builder.content.getView();
        // A value of 0 keeps the content's own background.
        if (builder.backgroundColorRes != 0) {
            content.setBackgroundResource(builder.backgroundColorRes);
        }
        // The builder's default cancel setting stays, so Back closes the popup.
        CommonDialogBuilder dialogBuilder = CommonDialog.newDialog(builder.context);
        dialogBuilder.setContentHolder(new DialogViewHolder(content))
                .setBackgroundColorResId(builder.maskColorRes)
                .setGravity(builder.gravity)
                .setInAnimation(builder.enterAnim)
                .setOutAnimation(builder.exitAnim);
        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the system dim, so only the mask colour shades the screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // FILL_VERTICAL is TOP and BOTTOM together, so Gravity.FILL passes this test while
            // Gravity.BOTTOM alone does not.
            if ((builder.gravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL) {
                // Replaces the width and wrapped height that the dialog set in its constructor.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
        final PopupDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            // The popup does not close on this tap by itself; the listener gets the popup and the
            // view and can call dismiss.
            content.setOnClickListener(v -> dismissListener.onDismiss(this, v));
        }
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Collects the popup's content, colours, gravity, animations and dismiss listener.
     */
    public static class Builder {
        private final Context context;
        /**
         * Required; build fails without it.
         */
        private PopupViewContent content;
        private int backgroundColorRes;
        /**
         * A value of 0 keeps the background of the Dialog style behind the content.
         */
        private int maskColorRes;
        private PopupDismissListener dismissListener;
        private int gravity = Gravity.CENTER;
        private int enterAnim;
        private int exitAnim;

        /**
         * Package-private, so create is the way to get a builder.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(PopupViewContent content) {
            this.content = content;
            return this;
        }

        /** The content's own background. */
        public Builder setBackgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        /** The colour over the screen around the content. */
        public Builder setMaskColorRes(int colorRes) {
            this.maskColorRes = colorRes;
            return this;
        }

        public Builder setDismissListener(PopupDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setEnterAnim(int anim) {
            this.enterAnim = anim;
            return this;
        }

        public Builder setExitAnim(int anim) {
            this.exitAnim = anim;
            return this;
        }

        public Popup build() {
            return new Popup(this);
        }
    }
}
