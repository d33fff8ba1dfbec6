/*
 * Cancel handler for the delete confirmation: it closes the cart item menu dialog held by its
 * CartMenuClickListener, deletes nothing and reports the click to Sensors analytics.
 */
package com.dorsavex.module.cart.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteCancelListener implements View.OnClickListener {
    final CartMenuClickListener menuListener;

    DeleteCancelListener(CartMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        menuListener.dialog.dismiss();
        menuListener.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
