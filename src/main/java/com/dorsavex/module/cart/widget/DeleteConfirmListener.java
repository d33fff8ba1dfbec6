/*
 * Confirm handler for the delete confirmation: it closes the cart item menu, deletes the SKU
 * through that dialog's deleteItem with the SKU and fragment held by its CartMenuClickListener,
 * and reports the click.
 */
package com.dorsavex.module.cart.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteConfirmListener implements View.OnClickListener {
    final CartMenuClickListener menuListener;

    DeleteConfirmListener(CartMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        menuListener.dialog.dismiss();
        menuListener.dialog.deleteItem(menuListener.sku, menuListener.fragment);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
