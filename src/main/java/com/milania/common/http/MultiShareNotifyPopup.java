/*
 * Wraps one PopupWindow that shows a fixed notice layout below an anchor view. show(Context)
 * inflates the layout, builds the window and sets the initialized flag, and it does this only
 * once. setContentPadding and showAsDropDown do nothing until that has happened, so callers must
 * call show first and then position the window. A click on the content, or any touch that reaches
 * the interceptor, dismisses the window.
 */
package com.milania.common.http;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.common.R;

public class MultiShareNotifyPopup {
    private PopupWindow popWindow;
    /**
     * Set only at the end of show. It stops a second window from being built and gates the other
     * methods.
     */
    private boolean initialized = false;

    /**
     * @return 只有在{@link #show(Context)} 方法调用之后，
     * 此方法才有值，否则此方法返回为null
     */
    public PopupWindow getPopWindow() {
        return popWindow;
    }

    public void show(Context context) {
        // Repeated calls return here, so the layout and window built from the first context are
        // kept.
        if (initialized) return;
        if (context == null) return;
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // Its size comes from the WRAP_CONTENT calls below.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_multi_share_notify, null);
        popWindow = new PopupWindow(contentView);
        popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                popWindow.dismiss();
                // The click is reported to the Sensors Data auto-track helper after the window is
                // dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        popWindow.setFocusable(false);
        popWindow.setTouchable(false);
        popWindow.setOutsideTouchable(false);
        // Any touch event passed to the window dismisses it, and returning true consumes the
        // event.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popWindow.dismiss();
                return true;
            }
        });
        initialized = true;
    }

    public void setContentPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        if (!initialized) return;
        if (popWindow != null && popWindow.getContentView() != null) {
            popWindow.getContentView().setPadding(leftPadding,topPadding,rightPadding,bottomPadding);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!initialized) return;
        if (popWindow != null && anchor != null) {
            popWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
