/*
 * Callback that reports a state change as one isTop flag.
 */
package com.dorsavex.auction.widget;

public interface OnStateChangedListener {

    void onStateChanged(boolean isTop);
}
