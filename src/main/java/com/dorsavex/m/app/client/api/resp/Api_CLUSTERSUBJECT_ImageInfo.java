/*
 * Image holder with a single url string, used as the thumb of ClusterSubjectDetail.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image of a cluster subject.
 */
public class Api_CLUSTERSUBJECT_ImageInfo implements JsonSerializable {

    /**
     * Null on a new instance; nothing here checks the string's form.
     */
    public String url;

    public static Api_CLUSTERSUBJECT_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CLUSTERSUBJECT_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
