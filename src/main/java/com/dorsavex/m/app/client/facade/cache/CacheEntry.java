/*
 * Holds one cached response string with its creation time and two windows measured from that time:
 * a short freshness window (activeTime) and a longer lifetime (ttl). isActive and isExpired
 * compare the current DateUtil time with createTime against these windows. toJson and fromJson
 * turn an entry into a JSON string for disk storage and back.
 */
package com.dorsavex.m.app.client.facade.cache;

import android.text.TextUtils;

import com.milania.utils.DateUtil;
import com.milania.yitbridge.BridgeHelper;

import org.json.JSONObject;

public class CacheEntry {
    private String result;
    private long createTime;
    private long activeTime;
    private long ttl;

    /**
     * The freshness window depends on the debug flag when the entry is built, so the entry keeps
     * the window it was given even if debug changes later.
     */
    public CacheEntry(String result, long createTime) {
        this.result = result;
        this.createTime = createTime;
        // 1 minute in debug, 15 minutes otherwise
        this.activeTime = BridgeHelper.isDebug() ? 60000L
                : 900000L;
        // 24 hours
        this.ttl = 86400000L;
    }
    /**
     * Strict comparison: in debug, an entry created at 0 is fresh at 59999 ms and stale at exactly
     * 60000 ms.
     */
    public boolean isActive() {
        return DateUtil.getCurrentTime() - this.createTime < this.activeTime;
    }
    /**
     * Strict comparison: an entry is still unexpired at exactly 86400000 ms of age and expires one
     * millisecond later.
     */
    public boolean isExpired() {
        return DateUtil.getCurrentTime() - this.createTime > this.ttl;
    }
    /**
     * Returns an empty string if building the JSON fails, and fromJson reads that as no entry.
     */
    public String toJson() {
        try {
            JSONObject o = new JSONObject();
            o.put("result", this.result);
            o.put("createTime", this.createTime);
            o.put("activeTime", this.activeTime);
            o.put("ttl", this.ttl);
            return o.toString();
        } catch (Exception e) {
        }
        return "";
    }
    public long getActiveTime() {
        return activeTime;
    }
    public long getCreateTime() {
        return createTime;
    }
    public String getResult() {
        return result;
    }
    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setResult(String result) {
        this.result = result;
    }
    /**
     * Returns null for an empty string or unparseable JSON. Missing fields read as an empty result
     * and zero times, so such an entry is never active and counts as expired once any time has
     * passed since createTime.
     */
    public static CacheEntry fromJson(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject o = new JSONObject(json);
                return new CacheEntry(o.optString("result"),
                        o.optLong("createTime"),
                        o.optInt("activeTime"),
                        o.optInt("ttl"));
            }
        } catch (Exception e) {
        }
        return null;
    }
    public CacheEntry(String result, long createTime, long activeTime, long ttl) {
        this.result = result;
        this.createTime = createTime;
        this.activeTime = activeTime;
        this.ttl = ttl;
    }
}
