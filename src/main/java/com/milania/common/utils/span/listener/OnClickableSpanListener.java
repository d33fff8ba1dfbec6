/*
 * The callback that CustomClickableSpan calls on a tap, passing the TextView that was tapped and
 * the span itself.
 */
package com.milania.common.utils.span.listener;

import android.widget.TextView;

import com.milania.common.utils.simplifyspan.customspan.CustomClickableSpan;

/**
 * Receives taps on a {@link CustomClickableSpan}.
 */
public interface OnClickableSpanListener {
    void onClick(TextView view, CustomClickableSpan span);
}
