/*
 * Gathers every section of an article page into one object that ApiJson reads and writes. The
 * sections are the post detail, an Api_ARTICLE_ArticleDetails_SpuList of products, lists of likes,
 * comment cursors, related topics and recommended posts, and a video list.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Everything an article page shows: the post itself, its products, likes, comments, related topics,
 * recommended posts and other videos.
 */
public class Api_ARTICLE_ArticleDetails_Node implements JsonSerializable {

    public Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Node postDetail;
    public Api_ARTICLE_ArticleDetails_SpuList spuList;
    /**
     * Nothing here initializes the lists or nested objects, so each is null on a fresh instance.
     */
    public List<Api_TELTARO_PostLikeInfo_Node> likeList;
    public List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> commentCursorList;
    public List<Api_TOPICSEARCH_TopicEntity_Node> relatedTopicList;
    public List<Api_TELTARO_RecommendPost_Node> recommendPostList;
    public Api_SECONDFLOOR_VideoListV2_Node outherVideoList;

    public static Api_ARTICLE_ArticleDetails_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ARTICLE_ArticleDetails_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
