/*
 * Holds a post as stored for editing, with scalars and lists of images, products, mentioned users
 * and cards; unlike its neighbours it can be built from parsed JSON or from raw text.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A post loaded for editing again: its type, texts, images or video, topic, products, mentioned
 * users and business cards.
 */
public class Api_NodeSOCIAL_GetEditPostResp implements JsonSerializable {

    public int entityId;
    public String type;
    public String title;
    public String mainText;
    public int topicId;
    public String topicName;
    public List<Api_NodeSOCIALPOST_ImageInfo> imageList;
    public Api_NodeSOCIALPOST_VideoInfo videoInfo;
    public List<Api_NodeProduct_SpuInfoBaseC> productInfos;
    public List<Api_NodeSOCIALPOST_EntityInfo> atList;
    public List<Api_NodeSOCIALUSER_BusinessCardDetail> businessCardInfos;

    public static Api_NodeSOCIAL_GetEditPostResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetEditPostResp.class);
    }

    /**
     * Overload taking raw text; a bare null argument matches both overloads and does not compile,
     * so a typed variable or cast is needed.
     */
    public static Api_NodeSOCIAL_GetEditPostResp deserialize(String text) {
        return ApiJson.read(text, Api_NodeSOCIAL_GetEditPostResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
