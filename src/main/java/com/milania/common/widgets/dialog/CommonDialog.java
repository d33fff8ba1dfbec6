/*
 * Builds itself from a DialogBuilder in the constructor. The content, cancel rule, window
 * background, gravity and size, click and dismiss listeners, and the in animation are all fixed
 * there. dismiss is overridden so that a dialog with an out animation stays open until that
 * animation ends, then closes through the parent's dismiss.
 */
package com.milania.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.milania.common.R;

/**
 * A dialog that shows one content view, across the screen width unless the builder gives a width,
 * placed by the builder's gravity. Clicks on the content's views that have an id go to the
 * builder's click listener; the content runs the builder's animations in and out.
 */
public class CommonDialog extends Dialog {
    private final View contentView;
    private final int outAnimation;
    /**
     * Set once the out animation starts, so repeated dismiss calls during it start nothing new.
     */
    private boolean leaving;

    public static CommonDialogBuilder newDialog(Context context) {
        return new CommonDialogBuilder(context);
    }

    CommonDialog(final DialogBuilder builder) {
        super(builder.context, R.style.Dialog);
        // Needs a content holder set on the builder before create.
        contentView = builder.content.getView();
        outAnimation = builder.outAnimation;
        setContentView(contentView);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        if (window != null) {
            // A value of 0 keeps the background of the Dialog style.
            if (builder.backgroundRes != 0) {
                window.setBackgroundDrawableResource(builder.backgroundRes);
            }
            window.setGravity(builder.gravity);
            // A width of 600 gives a 600 px window, while 0 or less spans the screen. The height
            // wraps the content.
            window.setLayout(builder.contentWidth > 0 ? builder.contentWidth : WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (builder.clickListener != null) {
            bindClicks(contentView, builder.clickListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Passes this dialog rather than the bare interface, so the listener gets the
                    // CommonDialog.
                    builder.dismissListener.onDismiss(CommonDialog.this);
                }
            });
        }
        if (builder.inAnimation != 0) {
            contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), builder.inAnimation));
        }
    }

    /**
     * With an out animation the dialog closes when the animation ends.
     */
    @Override
    public void dismiss() {
        // Closes at once when there is no out animation or the dialog is not showing, so no
        // animation plays on a hidden dialog.
        if (outAnimation == 0 || !isShowing()) {
            super.dismiss();
            return;
        }
        if (leaving) {
            return;
        }
        leaving = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), outAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the parent's dismiss directly. Going through this override would hit the
                // leaving check and never close.
                CommonDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * Only leaf views are bound: groups stay unclickable so touches reach their children, and list
     * rows, added later, keep their own clicks.
     */
    private void bindClicks(View view, final OnDialogClickListener listener) {
        // Walks the content tree as it stands now, so views added after the dialog is built get no
        // listener.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i), listener);
            }
        } else if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(CommonDialog.this, v);
                }
            });
        }
    }
}
