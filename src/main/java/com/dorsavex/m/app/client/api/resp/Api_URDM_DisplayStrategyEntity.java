/*
 * Holds the show-frequency limits of one material, read from the displayStrategyEntity field of
 * Api_URDM_MaterialContentEntity. The window is in hours and the interval in seconds, so comparing
 * them needs a conversion: windowSize 24 with maxWindowFreq 3 and minInterval 3600 describes at
 * most three shows in 86400 seconds, at least 3600 seconds apart.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * How often a material may be shown.
 */
public class Api_URDM_DisplayStrategyEntity implements JsonSerializable {

    /**
     * Length of the counting window, in hours.
     */
    public int windowSize;
    /**
     * Most shows within one window.
     */
    public int maxWindowFreq;
    /**
     * Least time between two shows, in seconds.
     */
    public long minInterval;

    /**
     * Builds an instance through ApiJson.read. Being primitives, the three limits can never be
     * null.
     */
    public static Api_URDM_DisplayStrategyEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_DisplayStrategyEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
