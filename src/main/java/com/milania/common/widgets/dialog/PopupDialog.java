package com.milania.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.milania.common.R;

/**
 * A dialog that shows one content view across the screen width, placed by the builder's gravity.
 * Clicks on the content's views that have an id go to the builder's click listener.
 */
public class PopupDialog extends Dialog {

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    PopupDialog(final DialogBuilder builder) {
        super(builder.context, R.style.Dialog);
        View contentView = builder.content.getView();
        setContentView(contentView);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        if (window != null) {
            if (builder.backgroundRes != 0) {
                window.setBackgroundDrawableResource(builder.backgroundRes);
            }
            window.setGravity(builder.gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (builder.clickListener != null) {
            bindClicks(contentView, builder.clickListener);
        }
    }

    /**
     * Only leaf views are bound: groups stay unclickable so touches reach their children, and list
     * rows, added later, keep their own clicks.
     */
    private void bindClicks(View view, final OnDialogClickListener listener) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i), listener);
            }
        } else if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(PopupDialog.this, v);
                }
            });
        }
    }
}
