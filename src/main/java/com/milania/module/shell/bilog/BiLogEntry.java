/*
 * One BI log record that captures, when it is built, the client time, HTTP user agent, channel,
 * platform id, app version, user id, device id, the five UTM values and an optional error stack.
 * Missing tracking data is stored as empty strings rather than null. toString renders the record
 * as a JSON object with the same short keys as the Gson names and leaves out blank values.
 * compareTo orders records by timestamp, which the uploader's priority queue relies on to hand out
 * the earliest record first.
 */
package com.milania.module.shell.bilog;

import com.google.gson.annotations.SerializedName;
import com.milania.common.tracking.TrackingParams;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import com.dorsavex.mobile.app.client.util.EnvConfig;

import org.json.JSONObject;

public class BiLogEntry implements Comparable<BiLogEntry> {
    /**
     * Each key here matches the one toString writes by hand, so Gson output and toString output
     * use the same field names.
     */
    @SerializedName("cts")
    private long clientTimestamp;
    @SerializedName("ua")
    private String userAgent;
    @SerializedName("channel")
    private String channel;
    @SerializedName("aid")
    private String appId;
    @SerializedName("avn")
    private String appVersion;
    @SerializedName("uid")
    private String userId;
    @SerializedName("did")
    private String deviceId;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_term")
    private String utmTerm;

    @SerializedName("err_stack")
    private String errStack;


    /**
     * All context is read at construction time, so the record reflects the tracking state when the
     * event happened, not when it is uploaded; only errStack comes from the caller and may be
     * null.
     */
    public BiLogEntry(String errStack) {
        // The tracking service can be absent; every tracking-derived field below then falls back
        // to an empty string, which toString later omits.
        TrackingParams trackingParams = BridgeHelper.getService(TrackingParams.class);
        this.userAgent = AppUtils.getHttpAgent();
        this.clientTimestamp = System.currentTimeMillis();
        this.channel = trackingParams == null ? "" : trackingParams.getChannel();
        this.appId = EnvConfig.platformId;
        this.appVersion = AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext());
        // A user id of 0 is treated as no user: id 0 gives an empty uid, while id 42 gives "42".
        this.userId = (trackingParams == null || trackingParams.getUserId() == 0) ? "" : String.valueOf(trackingParams.getUserId());
        this.deviceId = DeviceIdentity.getDeviceId();
        this.utmSource = trackingParams == null ? "" : trackingParams.getUtmSource();
        this.utmMedium = trackingParams == null ? "" : trackingParams.getUtmMedium();
        this.utmCampaign = trackingParams == null ? "" : trackingParams.getUtmCampaign();
        this.utmContent = trackingParams == null ? "" : trackingParams.getUtmContent();
        this.utmTerm = trackingParams == null ? "" : trackingParams.getUtmTerm();


        this.errStack = errStack;
    }

    @Override
    public int compareTo(BiLogEntry o) {
        return (int) (this.clientTimestamp - o.clientTimestamp);
    }

    public String getAid() {
        return this.appId;
    }

    public String getAvn() {
        return this.appVersion;
    }

    public String getChannel() {
        return this.channel;
    }

    public long getCts() {
        return this.clientTimestamp;
    }

    public String getDid() {
        return this.deviceId;
    }

    public String getErrStack() {
        return this.errStack;
    }

    public String getUa() {
        return this.userAgent;
    }

    public String getUid() {
        return this.userId;
    }

    public String getUtmCampaign() {
        return this.utmCampaign;
    }

    public String getUtmContent() {
        return this.utmContent;
    }

    public String getUtmMedium() {
        return this.utmMedium;
    }

    public String getUtmSource() {
        return this.utmSource;
    }

    public String getUtmTerm() {
        return this.utmTerm;
    }

    public void setAid(String aid) {
        this.appId = aid;
    }

    public void setAvn(String avn) {
        this.appVersion = avn;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The uploader overwrites this with a calibrated time just before serializing, so the stored
     * value is device time until then.
     */
    public void setCts(long cts) {
        this.clientTimestamp = cts;
    }

    public void setDid(String did) {
        this.deviceId = did;
    }

    public void setErrStack(String errStack) {
        this.errStack = errStack;
    }

    public void setUa(String ua) {
        this.userAgent = ua;
    }

    public void setUid(String uid) {
        this.userId = uid;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The timestamp is always written, even when zero, since it is a primitive and has no
            // blank state.
            jsonObject.put("cts", this.clientTimestamp);
            if (!StringUtils.isBlank(this.userAgent)) {
                jsonObject.put("ua", this.userAgent);
            }
            if (!StringUtils.isBlank(this.channel)) {
                jsonObject.put("channel", this.channel);
            }
            if (!StringUtils.isBlank(this.appId)) {
                jsonObject.put("aid", this.appId);
            }
            if (!StringUtils.isBlank(this.appVersion)) {
                jsonObject.put("avn", this.appVersion);
            }
            if (!StringUtils.isBlank(this.appId)) {
                jsonObject.put("aid", this.appId);
            }
            if (!StringUtils.isBlank(this.userId)) {
                jsonObject.put("uid", this.userId);
            }
            if (!StringUtils.isBlank(this.deviceId)) {
                jsonObject.put("did", this.deviceId);
            }
            if (!StringUtils.isBlank(this.utmSource)) {
                jsonObject.put("utm_source", this.utmSource);
            }
            if (!StringUtils.isBlank(this.utmMedium)) {
                jsonObject.put("utm_medium", this.utmMedium);
            }
            if (!StringUtils.isBlank(this.utmCampaign)) {
                jsonObject.put("utm_campaign", this.utmCampaign);
            }
            if (!StringUtils.isBlank(this.utmContent)) {
                jsonObject.put("utm_content", this.utmContent);
            }
            if (!StringUtils.isBlank(this.utmTerm)) {
                jsonObject.put("utm_term", this.utmTerm);
            }
            if (!StringUtils.isBlank(this.errStack)) {
                jsonObject.put("err_stack", this.errStack);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            // On a JSON error the message text is returned instead of JSON, so callers that parse
            // this result must expect parsing to fail.
            return e.getLocalizedMessage();
        }
    }

}
