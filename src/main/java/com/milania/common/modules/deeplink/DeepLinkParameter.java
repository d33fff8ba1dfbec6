/*
 * Process-wide holder of a link's attribution parameters: one static instance, written whole by
 * setParam and read field by field through getters. tryClearParam clears it when DeepLinkManager
 * reports an idle timeout.
 */
package com.milania.common.modules.deeplink;

import android.content.Context;

/**
 * Attribution parameters of the link that opened the app (src, utm_*, channel). They last until
 * the app has been idle in the background for the deep-link timeout.
 */
public class DeepLinkParameter {
    /**
     * Created eagerly with the class, so getParam never returns null.
     */
    private static final DeepLinkParameter param = new DeepLinkParameter();

    /**
     * Each field is volatile on its own, so readers on other threads see each write. A reader
     * running during setParam can still see some fields from the old link and some from the new.
     */
    private volatile String src;
    private volatile String utmSource;
    private volatile String utmMedium;
    private volatile String utmCampaign;
    private volatile String utmContent;
    private volatile String utmTerm;
    private volatile String channel;

    public static DeepLinkParameter getParam() {
        return param;
    }

    /**
     * Replaces every parameter, so one missing from the new link becomes null.
     */
    public static void setParam(String src, String utmSource, String utmMedium, String utmCampaign,
                                String utmContent, String utmTerm, String channel) {
        param.src = src;
        param.utmSource = utmSource;
        param.utmMedium = utmMedium;
        param.utmCampaign = utmCampaign;
        param.utmContent = utmContent;
        param.utmTerm = utmTerm;
        param.channel = channel;
    }

    /**
     * Clears the parameters only when the app stayed in the background past the idle timeout; the
     * idle start time is reset either way.
     */
    public void tryClearParam(Context context) {
        if (DeepLinkManager.isIdleTimeout(context)) {
            setParam(null, null, null, null, null, null, null);
        }
        // Called even without a timeout, so the next check starts without the old idle start time.
        DeepLinkManager.clearIdleStartTime(context);
    }

    public String getSrc() {
        return src;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    public String getChannel() {
        return channel;
    }
}
