/*
 * Single-method contract that hands an implementation a View and a float position.
 */
package com.dorsavex.modules.v3.widget.pager;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float position);
}
