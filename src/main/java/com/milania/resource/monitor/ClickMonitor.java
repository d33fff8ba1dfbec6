/*
 * Fixes the event type to "CLICK", so report requests the material's click monitor link, with no
 * step after reporting.
 */
package com.milania.resource.monitor;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;

public class ClickMonitor extends MaterialMonitor {

    public ClickMonitor(Api_URDM_MaterialContentEntity material, String pageId) {
        super(material, pageId, "CLICK");
    }
}
