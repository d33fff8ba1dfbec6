/*
 * Base of the event monitors: report looks up the material's link for the event type, builds a GET
 * request on the calling thread, hands only its execution to ThreadUtils.execute, then calls
 * onReported without waiting. Each report builds its own OkHttpClient.
 */
package com.milania.resource.monitor;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class MaterialMonitor {
    /**
     * Set by the subclass constructor to "CLICK" or "IMPRESSION".
     */
    private String eventType;

    Api_URDM_MaterialContentEntity material;
    protected String pageId;

    MaterialMonitor(Api_URDM_MaterialContentEntity material, String pageId, String eventType) {
        this.material = material;
        this.pageId = pageId;
        this.eventType = eventType;
    }

    /**
     * Any other type yields an empty string, which report treats as nothing to request.
     */
    private String monitorLink(String eventType) {
        if ("CLICK".equals(eventType))
            return material.clickMonitorLink;
        else if ("IMPRESSION".equals(eventType))
            return material.exposureMonitorLink;
        else
            return "";
    }

    /**
     * onReported runs whenever the material is non-null and the type nonblank, even without a
     * link; Request.Builder.url throws IllegalArgumentException for a link that is not an http or
     * https URL, which skips onReported.
     */
    public final void report() {
        if (material == null || StringUtils.isBlank(eventType)) return;

        final String link = monitorLink(eventType);
        if (!StringUtils.isBlank(link)) {
            final OkHttpClient client = new OkHttpClient.Builder().build();
            Request.Builder builder = new Request.Builder();
            builder.url(link);
            final Request request = builder.build();
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Closing the response releases its connection; only IOException is
                        // caught.
                        client.newCall(request).execute().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        onReported();
    }

    /** Hook for subclasses, called after the monitor link has been requested. */
    protected void onReported() {

    }

}
