/*
 * Holds the bonus a premium pass gives as a whole-number percent; SelfEmployedInfo nests it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Bonus given by a premium pass, in percent.
 */
public class Api_NodeNFT_PremiumPassNftAdditionInfo implements JsonSerializable {

    /**
     * An int, so 15 means 15 percent and a fraction such as 12.5 cannot be held; it is 0 when
     * unset.
     */
    public int percents;

    public static Api_NodeNFT_PremiumPassNftAdditionInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_PremiumPassNftAdditionInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
