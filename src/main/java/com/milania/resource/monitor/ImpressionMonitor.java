/*
 * After an impression is reported, records display history for the material and page in
 * AdShowPrefs.
 */
package com.milania.resource.monitor;

import android.content.Context;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.milania.resource.ad.AdShowPrefs;
import com.milania.utils.DateUtil;
import com.milania.yitbridge.YitBridgeTrojan;

public class ImpressionMonitor extends MaterialMonitor {

    public ImpressionMonitor(Api_URDM_MaterialContentEntity material, String pageId) {
        super(material, pageId, "IMPRESSION");
    }

    /**
     * Runs even when the exposure link is blank. Every impression stores the material's last time
     * and the page's last show time; launch-screen materials also count shows per page and
     * material, storing the first-show time only when the count was 0, e.g. 0 to 1 with a
     * first-show time, then 1 to 2 without.
     */
    @Override
    protected void onReported() {
        Context context = YitBridgeTrojan.getApplicationContext();

        AdShowPrefs.setMaterialLastTime(context, material.materialId);
        AdShowPrefs.setLastShowTime(context, pageId, DateUtil.getCurrentTime());
        if ("launchScreenMaterialContent".equals(material.materialAttrObjectName)
                ) {
            int count = AdShowPrefs.getShowCount(context, pageId, material.materialId);
            if (count == 0) {
                AdShowPrefs.setFirstShowTime(context, pageId, material.materialId, DateUtil.getCurrentTime());
            }
            AdShowPrefs.setShowCount(context, pageId, material.materialId, count + 1);
        }
    }
}
