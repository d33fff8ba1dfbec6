/*
 * Shared stateless click listener whose only action is reporting the click to the analytics
 * auto-track helper.
 */
package com.dorsavex.modules.v3.widget

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object TrackClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
