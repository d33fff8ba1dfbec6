/*
 * Finishes the given activity when a dialog button is clicked, when the dialog is cancelled, or
 * when it is run directly, as InactivityTimer does on its schedule.
 */
package com.dorsavex.lib.modules.qr.decoding;

import android.app.Activity;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FinishListener
        implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        run();
        // The click is reported to Sensors Data analytics only after finish has been requested.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    public void run() {
        activity.finish();
    }

}
