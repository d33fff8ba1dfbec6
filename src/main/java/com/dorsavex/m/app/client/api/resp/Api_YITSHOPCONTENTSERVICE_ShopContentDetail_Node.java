/*
 * Wire object for an article post. ApiJson fills its nested image, video, author and lists
 * recursively from keys named like the fields, and leaves null ones out on write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * An article post.
 */
public class Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node implements JsonSerializable {

    public int postId;
    public String title;
    public Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Thumb thumb;
    public Api_YITSHOPCONTENTSERVICE_ShopContentDetail_HeadVideoInfo headVideoInfo;
    public List<Api_DynamicEntity> dynamicEntityList;
    public Api_YITSHOPCONTENTSERVICE_UserBrief userBrief;
    public List<Api_TAGBRIEF_TagBrief> tagBriefs;
    /**
     * likeCount is a long while commentCount is an int. A missing count reads as 0, so 0 cannot
     * tell no likes from no key.
     */
    public long likeCount;
    public int commentCount;

    public static Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
