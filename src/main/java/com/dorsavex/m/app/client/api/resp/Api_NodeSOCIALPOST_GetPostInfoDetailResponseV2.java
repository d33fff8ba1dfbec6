/*
 * Gathers everything shown for one post: scalar fields, nested user, topic, cover and payment
 * objects, and a list of body entities; deserialize and serialize hand the whole tree to ApiJson
 * in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of a post: author, title, section, cover, payment, topic, counts, follow state and body
 * entities.
 */
public class Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2 implements JsonSerializable {

    /**
     * An int here, while the comment and mentioned-user types use long ids.
     */
    public int id;
    public String title;
    public String postSection;
    public String purchaseStatus;
    public String followState;
    public boolean hasVideo;
    /**
     * The counts are long, so values above 2,147,483,647 fit.
     */
    public long readCount;
    public long likeCount;
    public Api_NodeUSER_SimpleUserInfo userInfo;
    public Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_TopicInfo topicInfo;
    /**
     * Cover image and cover video are separate fields; nothing in this class ties them to
     * hasVideo.
     */
    public Api_NodeSOCIALPOST_ImageInfo coverImage;
    public Api_NodeSOCIALPOST_VideoInfo coverVideo;
    public Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_PaymentInfo paymentInfo;
    public List<Api_DynamicEntity> dynamicEntityList;

    public static Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
