/*
 * A text span that, when tapped, either dials a "tel:" URI or routes any other non-empty url
 * through Navigator. It draws its text in an optional colour resource and never underlines it.
 */
package com.dorsavex.lib.modules.mine.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.PhoneDialUtils;
import com.milania.navigator.Navigator;
import com.milania.yitbridge.YitBridgeTrojan;

public class ClickableLinkSpan extends ClickableSpan {

    private String url;
    @ColorRes
    private int colorRes;

    public ClickableLinkSpan(String url, @ColorRes int colorRes) {
        this.colorRes = colorRes;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("tel:")) {
                // Dialing needs a BaseActivity: the widget's own context is tried first, then the
                // top activity from ActivityStack; if neither is one, the tap does nothing.
                if (widget.getContext() instanceof BaseActivity) {
                    PhoneDialUtils.dialTelUri((BaseActivity) widget.getContext(), url);
                } else {
                    Activity activity = ActivityStack.INSTANCE.getTopActivity();
                    if (activity instanceof BaseActivity) {
                        PhoneDialUtils.dialTelUri((BaseActivity) activity, url);
                    }
                }
            } else {
                Navigator.newRequest(url, new String[0]).navigate(widget.getContext());
            }
        }
        // The click is tracked even when url is empty and no action was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // A colorRes of 0 means "no override", so the colour set by super.updateDrawState stays in
        // place.
        if (colorRes != 0) {
            ds.setColor(YitBridgeTrojan.getApplicationContext().getResources().getColor(colorRes));
        }
        ds.setUnderlineText(false);
    }
}
