/*
 * Retry handler for PayDepositActivity's error view: a click shows loading, asks the activity to
 * reload the deposit order, then reports the click to the analytics helper.
 */
package com.dorsavex.auction.modules.deposit.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RetryClickListener implements View.OnClickListener {
    final PayDepositActivity activity;

    RetryClickListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.binding.stateView.showLoading();
        activity.loadDeposit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
