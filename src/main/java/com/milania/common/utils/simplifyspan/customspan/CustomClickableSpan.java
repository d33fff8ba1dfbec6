/*
 * A ClickableSpan that passes each tap to its listener together with the TextView and the span
 * itself, so one listener can tell several spans apart.
 */
package com.milania.common.utils.simplifyspan.customspan;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.milania.common.utils.span.listener.OnClickableSpanListener;

/**
 * A clickable piece of text that hands taps to its listener with the TextView it sits in.
 */
public class CustomClickableSpan extends ClickableSpan {
    private final OnClickableSpanListener listener;

    public CustomClickableSpan(OnClickableSpanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A tap is dropped with no effect when the listener is null or the widget is not a
        // TextView.
        if (listener != null && widget instanceof TextView) {
            listener.onClick((TextView) widget, this);
        }
    }
}
