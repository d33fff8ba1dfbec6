/*
 * Topic detail that deserialize reads into an int id, three strings and a nested ImageInfo
 * thumbnail.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of a cluster subject (a topic collecting posts): title, subtitle, cover and description.
 */
public class Api_CLUSTERSUBJECT_ClusterSubjectDetail implements JsonSerializable {

    public int id;
    public String title;
    public String subtitle;
    /**
     * A nested Api_CLUSTERSUBJECT_ImageInfo that holds only a url. It is null on a new instance,
     * so check it before reading thumb.url.
     */
    public Api_CLUSTERSUBJECT_ImageInfo thumb;
    public String desc;

    public static Api_CLUSTERSUBJECT_ClusterSubjectDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CLUSTERSUBJECT_ClusterSubjectDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
